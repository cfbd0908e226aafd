// Stands in for the injected target configuration of a player component.
package components;

public interface TargetConfig {
}
