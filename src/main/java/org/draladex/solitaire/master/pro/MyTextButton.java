/*
 * Text variant of the same tinted button, using a skin drawable as background and the skin's
 * "font_regular" font for its label. realColor holds the caller's tint; disabling dims alpha to
 * 0.4, hovering darkens RGB to 85%, and pressing scales the button to 87.5% around its center
 * while drawing. Each frame the label's font color is refreshed before drawing.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class MyTextButton extends TextButton {
    /**
     * Color set by the caller. Only the public setColor overloads write it, while the state
     * effects go through super.setColor and leave it intact.
     */
    Color realColor = new Color(Color.WHITE);

    public MyTextButton(String text, Skin skin, String name_image) {
        super(text, new TextButtonStyle(skin.getDrawable(name_image), null, null, skin.getFont("font_regular")));
    }

    @Override
    public void setColor(Color color){
        realColor.set(color);
        super.setColor(color);
    }

    @Override
    public void setColor(float r, float g, float b, float a){
        realColor.set(r, g, b, a);
        super.setColor(r, g, b, a);
    }

    @Override
    public void setDisabled(boolean isDisabled) {
        super.setColor(realColor.r, realColor.g, realColor.b, isDisabled ? 0.4f : realColor.a);
        super.setDisabled(isDisabled);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Copies TextButton's state-dependent font color into the label style, so the text color
        // follows the current button state.
        getLabel().getStyle().fontColor = getFontColor();
        validate();
        if (!isDisabled()) {
            if (isOver()) {
                super.setColor(realColor.r * .85f, realColor.g * .85f, realColor.b * .85f, realColor.a);
                if (isPressed()) {
                    // Scaling needs transform on. Both transform and scale are reset right after
                    // the draw, so layout and touch areas stay at full size.
                    this.setTransform(true);
                    this.setOrigin(this.getWidth() * .5f, this.getHeight() * .5f);
                    this.setScale(0.875f);
                    super.draw(batch, parentAlpha);
                    this.setTransform(false);
                    this.setScale(1f);
                } else {
                    super.draw(batch, parentAlpha);
                }
                super.setColor(realColor);
            } else {
                super.draw(batch, parentAlpha);
            }
        } else
            super.draw(batch, parentAlpha);

        final Stage stage = getStage();
        // With request-only rendering, another frame is asked for while the drawn pressed state
        // differs from the click listener's.
        if (stage != null && stage.getActionsRequestRendering() && isPressed() != getClickListener().isPressed())
            Gdx.graphics.requestRendering();
    }
}
