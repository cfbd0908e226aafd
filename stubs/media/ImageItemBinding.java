// Stands in for the injected image item binding a component is built with.
package media;

public interface ImageItemBinding {
}
