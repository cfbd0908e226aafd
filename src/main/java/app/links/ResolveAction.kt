/*
 * Asks the host's resolver for an action, which may be null.
 */
package app.links

suspend fun LinkHost.ResolveAction(): Any? = resolver.resolve()
