// Stands in for the injected component built from a span source and a binding.
package components;

import media.ImageItemBinding;
import text.SpanSource;

public final class SpanComponent {
    public final SpanSource span;
    public final ImageItemBinding binding;

    public SpanComponent(SpanSource span, ImageItemBinding binding) {
        this.span = span;
        this.binding = binding;
    }
}
