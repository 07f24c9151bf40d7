/*
 * Shows one button per registered page down the left, and the picked page's rows stacked in a
 * scrolled, clipped view on the right. Each frame the row list is rebuilt (on a search page,
 * extended with matching controls from every page), laid out from the scroll offset and drawn.
 * Clicks, releases and keys are routed to the rows with positions relative to each row's top left
 * corner.
 */
package net.minecraft.client.gui.options;

import net.minecraft.client.gui.Screen;
import net.minecraft.client.gui.modelviewer.elements.ListenerButtonElement;
import net.minecraft.client.gui.options.components.OptionsComponent;
import net.minecraft.client.gui.options.components.SearchFieldComponent;
import net.minecraft.client.gui.options.components.TooltipPickerComponent;
import net.minecraft.client.gui.options.data.OptionsPage;
import net.minecraft.client.gui.options.data.OptionsPageRegistry;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.Scissor;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.util.helper.MathHelper;
import org.jetbrains.annotations.Nullable;
import org.lwjgl.input.Mouse;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The registered pages on the left; the picked page's rows stacked and scrolled on the right. */
public class ScreenOptions extends Screen {
    /**
     * VIEW_X and VIEW_Y are the view's top left corner; the 100 px page buttons starting at x 6
     * end left of it.
     */
    private static final int VIEW_X = 114;
    private static final int VIEW_Y = 24;
    private final List<OptionsPage> pages = OptionsPageRegistry.getInstance().getPages();
    private OptionsPage page;
    private int scroll;

    public ScreenOptions(@Nullable Screen parent) {
        super(parent);
        this.page = this.pages.get(0);
    }

    @Override
    public void init() {
        for (int i = 0; i < this.pages.size(); i++) {
            OptionsPage target = this.pages.get(i);
            // Buttons stand 21 px apart, so 20 px buttons leave a 1 px gap; button i belongs to
            // page i, which render relies on when it refreshes them.
            add(new ListenerButtonElement(i, 6, VIEW_Y + i * 21, 100, 20, target.getTitle()).setActionListener(() -> {
                this.page = target;
                this.scroll = 0;
            }));
        }
    }

    /** The page's rows, on the search page followed by every control whose label holds the typed text. */
    private List<OptionsComponent> rows() {
        List<OptionsComponent> rows = this.page.getShownComponents();
        // A search runs only when the search field is the page's first row; an empty query shows
        // the page unchanged.
        if (rows.get(0) instanceof SearchFieldComponent field && !field.getText().isEmpty()) {
            String query = field.getText().toLowerCase(Locale.ROOT);
            for (OptionsPage other : this.pages) {
                for (OptionsComponent row : other.getShownComponents()) {
                    String key = row.getLabelKey();
                    // Matching uses the translated label, both sides lower-cased, so the search
                    // follows the current language.
                    if (key != null && I18n.getInstance().translateKey(key).toLowerCase(Locale.ROOT).contains(query))
                        rows.add(row);
                }
            }
        }
        return rows;
    }

    /** The rows with their scrolled tops. */
    private Map<OptionsComponent, Integer> layout(List<OptionsComponent> rows) {
        Map<OptionsComponent, Integer> layout = new LinkedHashMap<>();
        // Example: with scroll 0 and rows 14 and 20 px high, the tops are 24 and 40, each row
        // followed by a 2 px gap.
        int y = VIEW_Y - this.scroll;
        for (OptionsComponent row : rows) {
            layout.put(row, y);
            y += row.getHeight() + 2;
        }
        return layout;
    }

    private int viewWidth() {
        return this.width - VIEW_X - 6;
    }

    private int viewBottom() {
        return this.height - 6;
    }

    @Override
    public void render(int mx, int my, float partialTick) {
        renderBackground();
        // A wheel turn moves 24 px whatever its size; a positive delta lowers the offset toward
        // the top.
        this.scroll -= Integer.signum(Mouse.getDWheel()) * 24;
        List<OptionsComponent> rows = rows();
        int contentHeight = 0;
        for (OptionsComponent row : rows)
            contentHeight += row.getHeight() + 2;
        // Example: a 240 px tall screen leaves a 210 px view, so 300 px of rows allow a scroll of
        // 0 to 90; shorter content pins it at 0.
        this.scroll = MathHelper.clamp(this.scroll, 0, Math.max(0, contentHeight - (viewBottom() - VIEW_Y)));
        for (int i = 0; i < this.pages.size(); i++) {
            // Refreshed every frame so titles follow a language change; the current page's button
            // is disabled and drawn dark.
            this.buttons.get(i).text = this.pages.get(i).getTitle();
            this.buttons.get(i).enabled = this.pages.get(i) != this.page;
        }
        super.render(mx, my, partialTick);
        this.fontRenderer.renderWidthConstrained(this.page.getTitle(), VIEW_X, 8, viewWidth()).setColor(0xFFFFFF).call();

        boolean inView = mx >= VIEW_X && mx < VIEW_X + viewWidth() && my >= VIEW_Y && my < viewBottom();
        String tooltip = null;
        Scissor.enable(VIEW_X, VIEW_Y, viewWidth(), viewBottom() - VIEW_Y);
        for (Map.Entry<OptionsComponent, Integer> entry : layout(rows).entrySet()) {
            OptionsComponent row = entry.getKey();
            int y = entry.getValue();
            // Rows wholly above or below the view are skipped; partly visible ones are clipped by
            // the scissor.
            if (y + row.getHeight() > VIEW_Y && y < viewBottom()) {
                row.render(this, VIEW_X, y, viewWidth(), mx - VIEW_X, my - y);
                // Asked after the row's render, which may update what its tooltip depends on.
                if (inView && my >= y && my < y + row.getHeight())
                    tooltip = row.getTooltipTranslationKey();
            }
        }
        // The scissor is turned off before the tooltip is drawn, so a tooltip may reach past the
        // view.
        Scissor.disable();
        if (tooltip != null)
            TooltipPickerComponent.drawTooltip(this, I18n.getInstance().translateKey(tooltip), mx + 8, my + 8);
    }

    @Override
    public void mouseClicked(int mx, int my, int buttonNum) {
        super.mouseClicked(mx, my, buttonNum);
        if (mx < VIEW_X || mx >= VIEW_X + viewWidth() || my < VIEW_Y || my >= viewBottom())
            return;
        for (Map.Entry<OptionsComponent, Integer> entry : layout(rows()).entrySet()) {
            if (entry.getKey().mouseClicked(this, viewWidth(), mx - VIEW_X, my - entry.getValue(), buttonNum))
                return;
        }
    }

    @Override
    public void mouseReleased(int mx, int my, int buttonNum) {
        // Not limited to the view, so a slider dragged outside it still gets its release.
        for (Map.Entry<OptionsComponent, Integer> entry : layout(rows()).entrySet()) {
            if (entry.getKey().mouseReleased(viewWidth(), mx - VIEW_X, my - entry.getValue()))
                return;
        }
    }

    @Override
    public void keyPressed(char eventCharacter, int eventKey, int mx, int my) {
        // Later rows first, so a waiting key binding among the search results takes the key before the search field.
        List<OptionsComponent> rows = rows();
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).keyPressed(eventCharacter, eventKey))
                return;
        }
        // Only a key no row takes reaches Screen, where Escape returns to the parent.
        super.keyPressed(eventCharacter, eventKey, mx, my);
    }

    @Override
    public void removed() {
        GameSettings.saveOptions();
    }
}
