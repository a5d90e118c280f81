/*
 * Reports the loader this build targets as a fixed string, always returning "neoforge".
 */
package architectury_inject_floating_tree_decay_common_d86c820500eb490793829e63bed569cc_3f58159ba6e3c6e8c7627a200163c4e29db34bd1f6efba3e3fadd5c4539eb942floating_tree_decaycommon210devjar;

public final class PlatformMethods {
	public static String getCurrentTarget() {
		return "neoforge";
	}
}
