package app.menu

// The entries of the choose-app sheet: the apps' package names and the index of the chosen one.
class MenuModel(val dialog: MenuDialog, val models: List<String>, val selected: Int)
