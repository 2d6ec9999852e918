/*
 * Returns the first listed word found in the encryption field's text, for use in the refusal
 * message. It tests the same words in the same order as RCEncryptProfanityFilterProcedure, each as
 * a capitalised and a lowercase substring. It never consults the exception list, so it only names
 * a word and leaves the decision to refuse with the filter.
 */
package forge.rulecontrol.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;

public class RCEncryptProfanityFilterReturnWordProcedure {
	public static String execute(HashMap guistate) {
		// A null map yields "". A map that exists but matches nothing yields "None" instead.
		if (guistate == null) return "";
		// When several words appear, the order decides which one is reported. "asshole" contains
		// both "Asshole" and "Ass", and "Asshole" is tested first, so that is what comes back. The
		// result is always the capitalised spelling, even for lowercase input: "dick" returns
		// "Dick".
		if ((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Penis")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("penis"))
			return "Penis";
		else if ((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Cock")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("cock"))
			return "Cock";
		else if ((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Dick")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("dick"))
			return "Dick";
		else if ((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Pussy")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("pussy"))
			return "Pussy";
		else if ((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Asshole")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("asshole"))
			return "Asshole";
		else if ((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Ass")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("ass"))
			return "Ass";
		else if ((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Cunt")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("cunt"))
			return "Cunt";
		else if ((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Fuck")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("fuck"))
			return "Fuck";
		else if ((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Fucker")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("fucker"))
			return "Fucker";
		else if ((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Bitch")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("bitch"))
			return "Bitch";
		else if ((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Bastard")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("bastard"))
			return "Bastard";
		else if ((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Wanker")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("wanker"))
			return "Wanker";
		else if ((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Tits")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("tits"))
			return "Tits";
		else if ((guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("Boob")
				|| (guistate.containsKey("text:RCEncryptionField") ? ((EditBox) guistate.get("text:RCEncryptionField")).m_94155_() : "").contains("boob"))
			return "Boob";
		// Also returned when the key is absent, since the text is then read as "".
		// RCEncryptStep3Procedure only asks after the filter returned true, which needs a hit on
		// this same list. It therefore receives a word there, not "None".
		return "None";
	}
}
