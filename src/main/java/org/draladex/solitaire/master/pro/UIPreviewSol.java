/*
 * Shows the selected solitaire as a clickable preview button: a title label at the top, a jokers
 * message at the bottom, and two separators between which the preview solitaire is rendered.
 * setDimensions carves the preview area out of the button bounds and rebuilds the solitaire there.
 * draw paints the button and then renders the solitaire on top. Clicking toggles the menu's start
 * button.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;

public class UIPreviewSol extends Button{
	
	SolitaireMaster game;
	SolitaireClass sol;
	
	float widthSolPreview;
	float heightSolPreview;
	float xSolPreview;
	float ySolPreview;
	
	public static final float COEF_MARGIN_EXT=0;
	public static final float COEF_MARGIN_INT=0.25f;
	public static final float COEF_FBO=1;
	
	int xSolPreviewInt;
	int ySolPreviewInt;
	
	TextureRegion previewTexture = new TextureRegion();
	
	public static final boolean DEVELOP=false;
	
	Matrix4 projection = new Matrix4();
	
	Label gameLabel;
	Label jokersLabel;
	Image separator1;
	Image separator2;
	
	MyButton optionsButton;
	
	public UIPreviewSol(SolitaireMaster game, SolitaireClass sol){
		super(game.skinUI, "button_tab_games_32_20");
		
		this.game=game;
		this.sol=sol;
		// Enabling markup on this skin font affects every label that uses font_regular, not only
		// these two.
		game.skinUI.getFont("font_regular").getData().markupEnabled=true;
		gameLabel = new Label(null, game.skinUI, "font_regular");
		gameLabel.setColor(Constants.COLOR_TXT_TITLE_1);
		gameLabel.setAlignment(Align.center);
		jokersLabel = new Label(null, game.skinUI, "font_regular");
		jokersLabel.setColor(Constants.COLOR_TXT_GENERIC);
		jokersLabel.setAlignment(Align.center);
		
		separator1=new Image(game.skinUI, "separator1_25");
		separator2=new Image(game.skinUI, "separator1_25");
		
		this.add(gameLabel).fillX().expandX().align(Align.top).row();
		this.add(separator1).fillX().expand().align(Align.top).row();
		this.add(separator2).fillX().expand().align(Align.bottom).row();
		this.add(jokersLabel).fillX().expandX().align(Align.bottom);

		this.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
            	// A click on the preview acts the same as toggling the start button of the games
            	// menu.
            	game.scrMenu.menuGames.startButton.toggle();
            }
        });

		
	}

	public void setTextLabels(){
		gameLabel.setText(Sol_DB.games[game.gameSelected].name);
		// An unlocked game shows the jokers it awards and is padded with trailing spaces when the
		// current layout has game options; a locked game shows its unlock cost.
		if (game.jsonManager.getGamePrefs(Sol_DB.games[game.gameSelected].nameNoSpc).isUnlocked)
			jokersLabel.setText(game.bundleStr.format("Unlocked_Solitaire_Message", Sol_DB.games[game.gameSelected].jokersWin)+(game.sol.lyt.gameOptions.isEmpty() ? "" : "        "));
		else
			jokersLabel.setText(game.bundleStr.format("Locked_Solitaire_Message", Sol_DB.games[game.gameSelected].jokersUnlock));
	}
	public void setDimensions(float x, float y, float width, float height){
		// All margins and heights scale with game.sizeRef. For example, with sizeRef 100 and a 400
		// by 600 area at (0,0), the preview starts at (25,108) and is 350 by 600-50-160-6 = 384.
		// Its top, 492, meets the top label band exactly.
		float marginExt=COEF_MARGIN_EXT*game.sizeRef;
		float marginInt=COEF_MARGIN_INT*game.sizeRef;
		float heightLabel=0.8f*game.sizeRef;
		float separation=0.03f*game.sizeRef;
		
		xSolPreview=x+marginInt;
		ySolPreview=y+marginInt+heightLabel+separation;
		xSolPreviewInt=(int)xSolPreview;
		ySolPreviewInt=(int)ySolPreview;
		widthSolPreview=width-marginInt*2;
		heightSolPreview=height-marginInt*2-heightLabel*2-separation*2;
		
		super.setBounds(x+marginExt, y+marginExt, width-marginExt*2, height-marginExt*2);
		
	    this.getCell(gameLabel).height(heightLabel);
	    this.getCell(separator1).height(separation);
	    this.getCell(separator2).height(separation);
	    this.getCell(jokersLabel).height(heightLabel);
		
		gameLabel.setFontScale(game.fontScale*1);
		jokersLabel.setFontScale(game.fontScale*0.8f);
	    
	    // The solitaire is rebuilt for the new preview rectangle each time the dimensions change.
	    sol.resizeAndCreateSolitaire(xSolPreview,ySolPreview,widthSolPreview,heightSolPreview,false,false,true);
	}
	
	@Override
    public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// The solitaire is rendered after the button, so it appears above the button's background
		// and labels.
		sol.render(batch);
	}
	
}
