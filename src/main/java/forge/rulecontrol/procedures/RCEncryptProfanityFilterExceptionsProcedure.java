/*
 * Tells whether the encryption field's text contains any of four permitted words, so the profanity
 * filter can let that text through.
 */
package forge.rulecontrol.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;

public class RCEncryptProfanityFilterExceptionsProcedure {
	// Harmless words that contain a filtered word; any of them exempts the whole input
	public static boolean execute(HashMap guistate) {
		// A null map returns false at once. A map without the field key reads the text as "", so
		// every contains test fails.
		if (guistate == null) return false;
		// Matching is a plain substring test on a capitalised and a lowercase form only. "Compass"
		// contains "pass" and returns true, while "PASS" matches neither form.
		if ((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Pass")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("pass"))
			return true;
		else if ((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Bass")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("bass"))
			return true;
		else if ((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Glass")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("glass"))
			return true;
		else if ((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Assorted")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("assorted"))
			return true;
		// Reached when none of the eight spellings appears anywhere in the text.
		return false;
	}
}
