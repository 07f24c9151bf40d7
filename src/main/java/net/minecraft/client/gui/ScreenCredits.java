/*
 * Shows a scrolling credits list read from the classpath file credits.txt, with music playing
 * while it is open. The constructor parses the text into row elements and sums their heights into
 * heightComputed. init sets the visible region between top and bottom. Each render polls the mouse
 * wheel, clamps scrollAmount through onScroll, draws the background, scrollbar and button, then
 * draws the rows clipped to that region. Clicking a Credit row stores it in overlayCredit, which
 * draws a popup and takes clicks and keys until it is closed.
 */
package net.minecraft.client.gui;

import com.mojang.logging.LogUtils;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.modelviewer.elements.ListenerButtonElement;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.Scissor;
import net.minecraft.client.render.font.Alignment;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.renderer.Shaders;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.sound.SoundEngine;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.sound.SoundCategory;
import net.minecraft.core.util.helper.MathHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.slf4j.Logger;

public class ScreenCredits extends Screen {
    private static final Logger LOGGER = LogUtils.getLogger();

    private static final int TOP_SPACING = 24;
    private static final int BUTTON_SPACING = 4;

    /**
     * Sound keys handed to playMusic; tick picks one of these ten uniformly each time music has to
     * start.
     */
    private static final String[] SONGS = new String[] {
			"record.cat",
			"record.blocks",
			"record.chirp",
			"record.far",
			"record.mall",
			"record.mellohi",
			"record.stal",
			"record.strad",
			"record.ward",
			"record.dog"
    };


    /**
     * Vertical bounds of the scrollable region, set in init to 24 and height - 28.
     */
    protected int top;
    protected int bottom;

    /**
     * Pixels the content is shifted up; onScroll keeps it between 0 and getTotalPageHeight() -
     * scrollRegionHeight.
     */
    private float scrollAmount = 0.0F;
    /**
     * scrollAmount captured when a scrollbar drag begins, so the drag offset is applied to a fixed
     * base rather than added up each frame; null when no drag is running.
     */
    private Float oldScrollAmount;
    private int scrollRegionHeight;

    /**
     * Position of the last mouse press, cleared on release; non-null means a button is held, which
     * drawScrollBar treats as a possible drag.
     */
    private Integer clickX,clickY;

    /**
     * False until tick first starts music, which forces the first track to start even if nothing
     * is streaming yet.
     */
    private boolean playing = false;

    private List<String> lines;

    private final List<CreditElement> credits = new ArrayList<>();
    /**
     * Sum of every row height plus a 1 px gap per row, fixed at construction and used to size the
     * scroll range.
     */
    private int heightComputed = 0;

    /**
     * Credit whose popup is open; while set, left clicks only test the popup bounds and keys only
     * close it.
     */
    @Nullable
    private CreditElement overlayCredit = null;

    public ScreenCredits(Screen parent) {
        super(parent);

        // A missing resource makes getResourceAsStream return null and the reader constructor
        // throw, so both a missing file and a read error reach the catch and show a single error
        // line instead.
        try (InputStream stream = ScreenMainMenu.class.getResourceAsStream("/credits.txt")) {
            List<String> lines = new ArrayList<>();
            BufferedReader br = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));

            String line;
            while ((line = br.readLine()) != null) {
                // Lines are trimmed, so indentation never affects the prefixes tested below; a
                // blank line does not match either prefix and becomes a Credit with an empty name.
                line = line.trim();
                lines.add(line);
            }

            this.lines = lines;
        } catch (Exception e) {
            LOGGER.error("Exception when trying to load 'credits.txt'", e);
            this.lines = new ArrayList<>();
            this.lines.add("An error occurred while loading the credits.");
        }

        heightComputed = 0;
        int size = lines.size();
        for (int i = 0; i < size; i++) {
            String line = lines.get(i);

            CreditElement element = null;

            // A "*" prefix makes a heading, a "!" prefix a rainbow thanks line, and anything else
            // a credit. For example "Alice", "-- Textures", "-- Sounds", "*Team" gives
            // Credit("Alice", "Contributions: \n • Textures\n • Sounds\n") followed by
            // Category("Team").
            if(line.startsWith("*")) // Category
                element = new Category(line.substring(1));
            else if(!line.startsWith("!")) { // Credit
                // Find contributions
                StringBuilder contributions = new StringBuilder();
                // j looks ahead at j+1 and stops at the first line without the "--" prefix or at
                // the end of the list, leaving j on the last consumed contribution line.
                int j = i;
                for (; j+1 < size; j++) {
                    String credit = lines.get(j+1);
                    if(!credit.startsWith("--")) {
                        break;
                    }

                    if(contributions.isEmpty()) {
                        contributions.append("Contributions: \n");
                    }

                    contributions.append(" \u2022 ").append(credit.substring(2).strip()).append("\n");
                }

                // Moving i past the consumed lines keeps them from also being parsed as rows when
                // the outer loop's i++ runs.
                i = j;

                element = new Credit(line, contributions.toString());
            } else { // Thanks
                element = new Thanks(line.substring(1));
            }

            if(element != null) {
                // The +1 matches the 1 px gap that drawContent and mouseClicked add after each
                // row, so the scroll range agrees with the drawn layout.
                heightComputed += element.height(this) + 1;
                credits.add(element);
            }
        }
    }

    @Override
    public void init() {
        this.top = TOP_SPACING;
        // 28 px are reserved below the region for the Done button placed at height - 24.
        this.bottom = this.height - 28;
        this.scrollRegionHeight = this.bottom - this.top;

        // The button stops the music through removed before returning to the parent screen.
        this.add(new ListenerButtonElement(0, this.width / 2 - 100, this.height - 24, 200, 20, I18n.getInstance().translateKey("gui.credits.button.done")).setActionListener(() -> {
                this.removed();
                this.mc.displayScreen(this.parentScreen);
        }));

        // Re-clamps the scroll after a resize changes scrollRegionHeight.
        this.onScroll();
    }

    @Override
    public void tick() {
        // Starts a new random track when none has been started or the "Streaming" source has
        // stopped, so a finished record is followed by another one picked at random.
        if (!this.playing || !SoundEngine.getSoundSystem().playing("Streaming")) {
            // Math.random() is in [0, 1), so the index is always 0 to 9.
            this.mc.sndManager.playMusic(SONGS[(int)(Math.random() * SONGS.length)], 0F,0F,0F, 1F,1F);
            this.playing = true;
        }
    }

    @Override
    public void removed() {
        mc.sndManager.stopMusic();
    }

    @Override
    public void render(int mx, int my, float partialTick) {
        // getDWheel gives the wheel delta since the last poll. With Ctrl held a delta of 120
        // scrolls -1.2 px; otherwise dividing by -0.05 gives -2400 px, which onScroll then clamps.
        // Positive wheel values move toward the top.
        if(Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL))
            this.scroll(Mouse.getDWheel() * -0.01F);
        else
            this.scroll(Mouse.getDWheel() / -0.05F);

        // Order matters: background first, then the bands that cover the region edges, then the
        // scrollbar, widgets and title, and the rows last.
        renderBackground();
        overlayBackground(0, this.width, 0, this.top);
        overlayBackground(0, this.width, this.bottom, this.height);
        this.drawScrollBar(mx,my);
        super.render(mx, my, partialTick);
        drawStringCenteredNoShadow(fontRenderer, I18n.getInstance().translateKey("gui.credits.label.title"), this.width /2, 5, 0xFFFFFF);

        // Rows, the logo and the credit popup are all drawn inside this clip, so none of them
        // shows outside top..bottom.
        Scissor.enable(0,this.top,this.width,this.bottom - this.top);
        drawContent(mx, my, partialTick);
        Scissor.disable();
    }

    private void drawContent(int mx, int my, float partialTick) {
        this.mc.textureManager.loadTexture("/assets/minecraft/textures/gui/title/mclogo.png").bind();
        GLRenderer.setColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // The logo scrolls with the content. The UV scale factors equal 1/274 and 1/50, so the 274
        // by 50 pixel rectangle maps onto the whole texture.
        this.drawTexturedModalRect(this.width / 2 - 137, 30 - (int)this.scrollAmount, 0, 0, 274, 50, 0.0036496350364963502D, 0.02D);

        // The first row sits 100 px below the screen top before scrolling; mouseClicked and
        // getTotalPageHeight use the same 100.
        int y = (int)(100.0F - this.scrollAmount);

        int size = credits.size();
        for (int i = 0; i < size; i++) {
            CreditElement element = credits.get(i);

            int elemWidth = element.width(this);
            int elemHeight = element.height(this);

            int minX = (this.width - elemWidth) / 2;
            int maxX = (this.width + elemWidth) / 2;
            int minY = y;
            int maxY = y + elemHeight;
            // Bounds are inclusive and centred horizontally on the row's own width, so a row is
            // hovered only over its text, not across the full screen width.
            boolean hovered = minX <= mx && mx <= maxX && minY <= my && my <= maxY;

            element.render(this, y, hovered, partialTick);
            // The 1 px gap between rows is counted in heightComputed too.
            y += elemHeight + 1;
        }

        // Drawn after all rows so the popup covers them.
        if(overlayCredit != null) {
            overlayCredit.overlayRender(this, mx, my, partialTick);
        }
    }

    protected void drawScrollBar(int mouseX, int mouseY) {
        float totalPageHeight = this.getTotalPageHeight();
        // Ratio of visible height to page height; above 1 everything fits, so no bar is drawn and
        // dragging cannot start.
        float scrollBarHeightPercent = this.scrollRegionHeight / totalPageHeight;
        if(scrollBarHeightPercent > 1F) return;

        int scrollBarX = this.width - 6;

        // The thumb never gets shorter than 32 px, however long the page is.
        int scrollBarHeightPx = (int) (scrollBarHeightPercent * this.scrollRegionHeight);
        if (scrollBarHeightPx < 32) {
            scrollBarHeightPx = 32;
        }

        // Example: region 100, page 400, ratio 0.25, thumb 25 raised to 32; scroll 150 of a
        // maximum of 300 gives 0.5, so the thumb sits at top + (100 - 32) * 0.5 = top + 34.
        float scrollPercent = this.scrollAmount / (getTotalPageHeight() - this.scrollRegionHeight);
        int scrollBarY = (int) (this.top + (this.scrollRegionHeight - scrollBarHeightPx) * scrollPercent);

        GLRenderer.pushFrame();
        GLRenderer.setShader(Shaders.COLOR);
        TessellatorGeneral t = GLRenderer.getTessellator();
        t.startDrawingQuads();
        t.setColorOpaque3i(0, 0, 0);
        t.drawRectangle(scrollBarX, top, 6, scrollRegionHeight);
        t.setColor2i(8421504, 255);
        t.drawRectangle(scrollBarX, scrollBarY, 6, scrollBarHeightPx);
        t.setColor2i(12632256, 255);
        t.drawRectangle(scrollBarX + 1, scrollBarY, 5, scrollBarHeightPx - 1);
        t.draw();
        GLRenderer.popFrame();

        if(this.clickX != null && this.clickY != null) {
            // A drag counts only when the press fell on the bar column within the region; the test
            // runs every frame while the button is held.
            if(this.clickX >= scrollBarX && this.clickY >= this.top && this.clickX <= (scrollBarX + 6) && this.clickY < this.bottom) {

                if(this.oldScrollAmount == null) {
                    this.oldScrollAmount = this.scrollAmount;
                }

                // The mouse movement since the press is divided by the ratio, so with ratio 0.25 a
                // 10 px drag downward scrolls the content 40 px.
                this.scrollAmount = this.oldScrollAmount + (clickY - mouseY) * (1.0F / scrollBarHeightPercent) * -1.0F;
                onScroll();
            }
        } else {
            // Clearing the base on release makes the next drag capture a fresh starting scroll.
            this.oldScrollAmount = null;
        }
    }

    @Override
    public void mouseClicked(int mx, int my, int buttonNum) {
        super.mouseClicked(mx, my, buttonNum);

        // Stored for every button, so any held button can drive the scrollbar drag.
        clickX = mx;
        clickY = my;

        if(buttonNum == 0) {
            if(overlayCredit == null) {
                // Repeats drawContent's layout walk so click hits match the drawn rows; the first
                // row hit gets onClick, and only Credit reacts.
                int y = (int) (100.0F - this.scrollAmount);

                int size = credits.size();
                for (int i = 0; i < size; i++) {
                    CreditElement element = credits.get(i);

                    int elemWidth = element.width(this);
                    int elemHeight = element.height(this);

                    int minX = (this.width - elemWidth) / 2;
                    int maxX = (this.width + elemWidth) / 2;
                    int minY = y;
                    int maxY = y + elemHeight;
                    boolean hovered = minX <= mx && mx <= maxX && minY <= my && my <= maxY;

                    if (hovered) {
                        element.onClick(this);
                        break;
                    }
                    y += elemHeight + 1;
                }
            } else {

                // With a popup open, a click outside its bounds closes it; a click inside does
                // nothing.
                int elemWidth = overlayCredit.overlayWidth(this);
                int elemHeight = overlayCredit.overlayHeight(this);

                int minX = overlayCredit.overlayX(this);
                int maxX = minX + elemWidth;
                int minY = overlayCredit.overlayY(this);
                int maxY = minY + elemHeight;
                boolean inside = minX <= mx && mx <= maxX && minY <= my && my <= maxY;

                if(!inside) {
                    overlayCredit = null;
                }
            }
        }
    }

    @Override
    public void renderBackground() {
        // Tiles the background texture across the scroll region, with v shifted by scrollAmount /
        // 32 so the pattern moves with the content.
        super.renderBackground();
        TessellatorGeneral tessellator = GLRenderer.getTessellator();
        this.mc.textureManager.loadTexture("/assets/minecraft/textures/gui/background.png").bind();
        GLRenderer.setColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        float scale = 32.0F;
        tessellator.startDrawingQuads();
        tessellator.setColorOpaque1i(2105376);
        tessellator.addVertexWithUV(0.0D, this.bottom, 0.0D, 0.0D, (this.bottom + (int)this.scrollAmount) / scale);
        tessellator.addVertexWithUV(this.width, this.bottom, 0.0D, this.width / scale, (this.bottom + (int)this.scrollAmount) / scale);
        tessellator.addVertexWithUV(this.width, this.top, 0.0D, this.width / scale, (this.top + (int)this.scrollAmount) / scale);
        tessellator.addVertexWithUV(0.0D, this.top, 0.0D, 0.0D, (this.top + (int)this.scrollAmount) / scale);
        tessellator.draw();
    }

    private void overlayBackground(int minX, int maxX, int minY, int maxY) {
        // The top and bottom bands are drawn only when no world is loaded.
        if(mc.currentWorld == null) {
            TessellatorGeneral tessellator = GLRenderer.getTessellator();
            this.mc.textureManager.loadTexture("/assets/minecraft/textures/gui/background.png").bind();
            GLRenderer.setColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            float scale = 32.0F;
            tessellator.startDrawingQuads();
            tessellator.setColorOpaque1i(4210752);
            tessellator.addVertexWithUV(minX, maxY, 0.0D, minX / scale, maxY / scale);
            tessellator.addVertexWithUV(maxX, maxY, 0.0D, maxX / scale, maxY / scale);
            tessellator.setColorOpaque1i(4210752);
            tessellator.addVertexWithUV(maxX, minY, 0.0D, maxX / scale, minY / scale);
            tessellator.addVertexWithUV(minX, minY, 0.0D, minX / scale, minY / scale);
            tessellator.draw();
        }
    }

    private void scroll(float amount) {
        // Most frames have no wheel movement and return here without touching the scroll.
        if(amount == 0.0F) return;
        this.scrollAmount += amount;
        this.onScroll();
    }

    private void onScroll() {
        int totalPageHeight = this.getTotalPageHeight();
        // A page shorter than the region pins the scroll to 0; otherwise the value is clamped so
        // the last row can reach the region's bottom edge and no further.
        if(this.scrollAmount < 0.0F || this.scrollRegionHeight > totalPageHeight) {
            this.scrollAmount = 0.0F;
        } else if(this.scrollAmount > (totalPageHeight - this.scrollRegionHeight)) {
            this.scrollAmount = totalPageHeight - this.scrollRegionHeight;
        }
    }

    private int getTotalPageHeight() {
        // 100 px before the first row plus 50 px of padding after the last.
        return 100 + 50 + heightComputed;
    }

    @Override
    public void mouseReleased(int mx, int my, int buttonNum) {
        super.mouseReleased(mx, my, buttonNum);
        // Any button release ends a press, which drawScrollBar reads as the end of a drag.
        if (buttonNum >= 0) {
            this.clickX = null;
            this.clickY = null;
        }
    }

    @Override
    public void keyPressed(char eventCharacter, int eventKey, int mx, int my) {
        // While a popup is open, Backspace or Escape closes it and every key is kept from super,
        // so Escape closes only the popup and not the screen.
        if(overlayCredit != null) {

            if(eventKey == Keyboard.KEY_BACK) {
                overlayCredit = null;
            }

            if(eventKey == Keyboard.KEY_ESCAPE) {
                overlayCredit = null;
            }

        } else super.keyPressed(eventCharacter, eventKey, mx, my);
    }

    /**
     * Contract for one row of the list: drawing at a given y, hit size and click handling. The
     * overlay methods default to a zero-sized, empty popup and only matter for a row that sets
     * itself as overlayCredit.
     */
    public interface CreditElement {
        void render(@NotNull ScreenCredits screenCredits, int y, boolean hovered, float partialTick);

        void onClick(@NotNull ScreenCredits screenCredits);

        int height(@NotNull ScreenCredits screenCredits);

        int width(@NotNull ScreenCredits screenCredits);

        default void overlayRender(@NotNull ScreenCredits screenCredits, int mx, int my, float partialTick) {}

        default int overlayX(@NotNull ScreenCredits screenCredits) { return 0; }

        default int overlayY(@NotNull ScreenCredits screenCredits) { return 0; }

        default int overlayWidth(@NotNull ScreenCredits screenCredits) { return 0; }

        default int overlayHeight(@NotNull ScreenCredits screenCredits) { return 0; }
    }

    /**
     * Bold white heading whose width counts one extra pixel per character over the plain string
     * width; clicking it does nothing.
     */
    public record Category(@NotNull String name) implements CreditElement {
        @Override
        public void render(@NotNull ScreenCredits screenCredits, int y, boolean hovered, float partialTick) {
            screenCredits.fontRenderer.renderCentered(name, (screenCredits.width - name.length()) / 2, y).setZ(screenCredits.zLevel).setColor(0xffffff).setBold().call();
        }

        @Override
        public void onClick(@NotNull ScreenCredits screenCredits) {
        }

        @Override
        public int height(@NotNull ScreenCredits screenCredits) {
            return screenCredits.fontRenderer.getFont().fontHeight() + 1;
        }

        @Override
        public int width(@NotNull ScreenCredits screenCredits) {
            return MathHelper.ceil(screenCredits.fontRenderer.stringWidthDouble(name)) + name.length();
        }
    }

    /**
     * Contributor row drawn grey, and pale yellow while hovered. Clicking opens a fixed 200 px
     * wide popup centred on the screen, with the name as its header and the contribution list
     * below it.
     */
    public record Credit(@NotNull String name, @NotNull String contributions) implements CreditElement {
        @Override
        public void render(@NotNull ScreenCredits screenCredits, int y, boolean hovered, float partialTick) {
            screenCredits.fontRenderer.renderCentered(name, screenCredits.width / 2, y).setZ(screenCredits.zLevel).setColor(hovered ? 0xffffa0 : 0x7f7f7f).call();
        }

        @Override
        public void onClick(@NotNull ScreenCredits screenCredits) {
            // Setting the field directly is what routes later clicks and keys to the popup.
            screenCredits.overlayCredit = this;
            screenCredits.mc.sndManager.playSound("random.click", SoundCategory.GUI_SOUNDS, 1.0F,1.0F);
        }

        @Override
        public int height(@NotNull ScreenCredits screenCredits) {
            return screenCredits.fontRenderer.getFont().fontHeight() + 1;
        }

        @Override
        public int width(@NotNull ScreenCredits screenCredits) {
            return MathHelper.ceil(screenCredits.fontRenderer.stringWidthDouble(name));
        }

        @Override
        public void overlayRender(@NotNull ScreenCredits screenCredits, int mx, int my, float partialTick) {
            // Fills the whole screen with the configured GUI background colour before drawing the
            // popup box.
            int color = GameSettings.GUI_BACKGROUND_COLOR.value.getARGB();
            screenCredits.drawGradientRect(0, 0, screenCredits.width, screenCredits.height, color, color);

            int width = overlayWidth(screenCredits);
            int height = overlayHeight(screenCredits);
            int x = overlayX(screenCredits);
            int y = overlayY(screenCredits);
            int top = y + this.topSize(screenCredits);
            int bottom = y + height - this.bottomSize(screenCredits);
            // A one pixel border around the popup box.
            screenCredits.drawRect(x - 1, y - 1, x + width + 1, y + height + 1, 0xFFA0A0A0);

            TessellatorGeneral t = GLRenderer.getTessellator();
            float scale = 32.0F;

			t.startDrawingQuads();
			screenCredits.mc.textureManager.loadTexture("/assets/minecraft/textures/gui/background.png").bind();
			// Two quads over the same texture: the full box in the lighter tint that the bands
			// use, then the area below the header in the darker tint that the scroll background
			// uses.
			t.setColorOpaque1i(4210752);
			t.addVertexWithUV(x, y + height, 0.0D, 0.0D, height / scale);
			t.addVertexWithUV(x + width, y + height, 0.0D, width / scale, height / scale);
			t.addVertexWithUV(x + width, y, 0.0D, width / scale, 0.0D);
			t.addVertexWithUV(x, y, 0.0D, 0.0D, 0.0D);
			t.setColorOpaque1i(2105376);
			t.addVertexWithUV(x, bottom, 0.0D, 0.0D, (top - bottom) / scale);
			t.addVertexWithUV(x + width, bottom, 0.0D, width / scale, (top - bottom) / scale);
			t.addVertexWithUV(x + width, top, 0.0D, width / scale, 0.0D);
			t.addVertexWithUV(x, top, 0.0D, 0.0D, 0.0D);
			t.draw();

			// The name wraps within width - 20 and is centred; the contributions start just under
			// the header height given by topSize.
			screenCredits.fontRenderer.renderWidthConstrained(name, (screenCredits.width - width) / 2, y + 2, width - 20).setAlignment(Alignment.CENTERED).setZ(screenCredits.zLevel).setColor(0xffffff).setBold().call();
			screenCredits.fontRenderer.renderWidthConstrained(contributions, x + 1, y + topSize(screenCredits) + 2, width - 2).setColor(0x7f7f7f).call();
        }

        @Override
        public int overlayX(@NotNull ScreenCredits screenCredits) {
            return (screenCredits.width - overlayWidth(screenCredits)) / 2;
        }

        @Override
        public int overlayY(@NotNull ScreenCredits screenCredits) {
            return (screenCredits.height - overlayHeight(screenCredits)) / 2;
        }

        private int topSize(@NotNull ScreenCredits screenCredits) {
            // Height of the wrapped name at the title's 180 px width, plus 4 px padding.
            return (int) screenCredits.fontRenderer.heightOfConstrainedChars(name, overlayWidth(screenCredits) - 20) + 4;
        }

        private int bottomSize(@NotNull ScreenCredits screenCredits) {
            return 0;
        }

        private int contentSize(@NotNull ScreenCredits screenCredits) {
            // A credit without "--" lines has no content area, so its popup is only the header.
            if(contributions.isBlank()) return 0;
            int width = overlayWidth(screenCredits);
            return (int) screenCredits.fontRenderer.heightOfConstrainedChars(contributions, width) + 4;
        }

        @Override
        public int overlayWidth(@NotNull ScreenCredits screenCredits) {
            return 200;
        }

        @Override
        public int overlayHeight(@NotNull ScreenCredits screenCredits) {
            // Example: a one-line name and two wrapped contribution lines give topSize +
            // contentSize + 0, each part carrying its own 4 px padding.
            return this.topSize(screenCredits) + this.contentSize(screenCredits) + this.bottomSize(screenCredits);
        }
    }

    /**
     * Bold thanks line whose colour cycles through the hue wheel; clicking it does nothing.
     */
    public static class Thanks implements CreditElement {
        @NotNull
        private final String message;

        public Thanks(@NotNull String message) {
            this.message = message;
        }

        /**
         * Per-instance hue in degrees, advanced by 1 on each render and wrapped at 360, so one
         * full colour cycle takes 360 renders.
         */
        private float hue = 0;

        @Override
        public void render(@NotNull ScreenCredits screenCredits, int y, boolean hovered, float partialTick) {
            int rgb = Color.HSBtoRGB(hue / 360.0F, 1F, 1F);
            screenCredits.fontRenderer.renderCentered(message, (screenCredits.width - message.length()) / 2, y).setZ(screenCredits.zLevel).setColor(rgb).setBold().call();
            hue = ((hue + 1) % 360);
        }

        @Override
        public void onClick(@NotNull ScreenCredits screenCredits) {
        }

        @Override
        public int height(@NotNull ScreenCredits screenCredits) {
            return screenCredits.fontRenderer.getFont().fontHeight() + 1;
        }

        @Override
        public int width(@NotNull ScreenCredits screenCredits) {
            // Unlike Category, the width subtracts one pixel per character from the plain string
            // width.
            return MathHelper.ceil(screenCredits.fontRenderer.stringWidthDouble(message)) - message.length();
        }
    }
}
