// Stands in for the injected source configuration of a player component.
package components;

public interface SourceConfig {
}
