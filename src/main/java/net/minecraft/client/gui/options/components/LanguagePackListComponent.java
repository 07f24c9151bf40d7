/*
 * Lists the available languages with the current one marked yellow, and switches the language on a
 * click; the screen's translated titles and labels follow on the next frame.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.core.lang.I18n;

import java.util.List;

/** The languages, the current one marked; a click switches to one. */
public class LanguagePackListComponent extends ListComponent {
    @Override
    protected List<String> entries() {
        return I18n.getInstance().getAvailableLanguages();
    }

    @Override
    protected boolean isMarked(String entry) {
        return entry.equals(I18n.getInstance().getCurrentLanguage());
    }

    @Override
    protected void clicked(String entry) {
        I18n.getInstance().setLanguage(entry);
    }
}
