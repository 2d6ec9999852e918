/*
 * Offers a no-argument execute method whose body is empty, so calling it has no effect.
 */
package forge.rulecontrol.procedures;

public class RuleControlCommandForceLoadConfigCommandExecutedProcedure {
	public static void execute() {
	}
}
