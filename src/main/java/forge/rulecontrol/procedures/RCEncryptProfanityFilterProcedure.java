/*
 * Decides whether the encryption field's text must be refused as profane. It walks a fixed word
 * list in order, testing each word's capitalised and lowercase spellings as substrings. On a hit
 * it asks RCEncryptProfanityFilterExceptionsProcedure whether the text is exempt, and the first
 * hit that is not exempt returns true. RCEncryptStep3Procedure uses that result to refuse the
 * password. RCEncryptProfanityFilterReturnWordProcedure, which tests the same list in the same
 * order, names the word in the message.
 */
package forge.rulecontrol.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;

public class RCEncryptProfanityFilterProcedure {
	public static boolean execute(HashMap guistate) {
		// With a null map there is nothing to check, so the text is accepted. A map without the
		// field key reads the text as "" and also falls through to false.
		if (guistate == null) return false;
		// Each branch reads the field again with m_94155_ for both spellings. Only a leading
		// capital or all lowercase matches, so "Cockpit" is refused while "COCKPIT" passes. The
		// exception check looks at the whole text rather than at the word that hit, so it gives
		// the same answer in every branch. "Compass" hits "ass" but also contains "pass", so every
		// branch fails and the method returns false. "Classic" hits "ass" with no exception word
		// present and returns true.
		if (((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Penis")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("penis"))
				&& !RCEncryptProfanityFilterExceptionsProcedure.execute(guistate))
			return true;
		else if (((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Cock")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("cock"))
				&& !RCEncryptProfanityFilterExceptionsProcedure.execute(guistate))
			return true;
		else if (((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Dick")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("dick"))
				&& !RCEncryptProfanityFilterExceptionsProcedure.execute(guistate))
			return true;
		else if (((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Pussy")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("pussy"))
				&& !RCEncryptProfanityFilterExceptionsProcedure.execute(guistate))
			return true;
		else if (((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Asshole")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("asshole"))
				&& !RCEncryptProfanityFilterExceptionsProcedure.execute(guistate))
			return true;
		else if (((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Ass")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("ass"))
				&& !RCEncryptProfanityFilterExceptionsProcedure.execute(guistate))
			return true;
		else if (((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Cunt")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("cunt"))
				&& !RCEncryptProfanityFilterExceptionsProcedure.execute(guistate))
			return true;
		else if (((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Fuck")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("fuck"))
				&& !RCEncryptProfanityFilterExceptionsProcedure.execute(guistate))
			return true;
		else if (((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Fucker")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("fucker"))
				&& !RCEncryptProfanityFilterExceptionsProcedure.execute(guistate))
			return true;
		else if (((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Bitch")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("bitch"))
				&& !RCEncryptProfanityFilterExceptionsProcedure.execute(guistate))
			return true;
		else if (((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Bastard")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("bastard"))
				&& !RCEncryptProfanityFilterExceptionsProcedure.execute(guistate))
			return true;
		else if (((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Wanker")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("wanker"))
				&& !RCEncryptProfanityFilterExceptionsProcedure.execute(guistate))
			return true;
		else if (((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Tits")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("tits"))
				&& !RCEncryptProfanityFilterExceptionsProcedure.execute(guistate))
			return true;
		else if (((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Boob")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("boob"))
				&& !RCEncryptProfanityFilterExceptionsProcedure.execute(guistate))
			return true;
		// Reached when no listed word appears, or when every hit was exempted by the exception
		// list.
		return false;
	}
}
