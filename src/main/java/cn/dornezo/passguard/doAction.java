package cn.dornezo.passguard;

/**
 * Callback run by PassGuardEdit after its keyboard is shown or hidden.
 */
public interface doAction
{
	void doActionFunction();
}
