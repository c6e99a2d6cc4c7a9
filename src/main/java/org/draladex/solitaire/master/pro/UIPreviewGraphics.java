/*
 * Draws a fixed sample solitaire layout as a preview: four foundation marks, a face-down stock,
 * piles of one to four cards, a three-card fan and a column of six face-down cards topped by one
 * face-up card. The sprites are the live game's shared resources. Because of this, setDimensions
 * must run first to compute the card scale, the spacing and the mark scales, and render then
 * overrides the sprites' scale and rotation. Afterwards render puts the back card and the marks
 * back to the live solitaire's scales, captured in scaleMarks.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class UIPreviewGraphics {
	
	/**
	 * These are fourteen indexes into the game's card sprites, one per face-up card the preview
	 * draws: ten in the piles, three in the fan and one on the column.
	 */
	public static final int[] NUMCARDS={51,40,29,34,15,7,24,43,5,26,19,2,36,22};
	
	Sprite backcard, mark1, mark2;
	Array<Sprite> cards = new Array<Sprite>();
	
	float cardWidth;
	float cardHeight;
	
	float spcXPiles;
	float spcXPiles_min;
	float spcYPiles;
	float spcYPiles_min;
	
	float mountPlayCardsX;
	float mountPileCardsY;
	float mountReserveCardsY;
	float mountYPiles_max;
	
	float scaleCards;
	float scaleMark1;
	float scaleMark2;
	
	float prevScaleCards;
	float prevScaleMark1;
	float prevScaleMark2;
	
	float scaleBackcard;
	
	float solitaireWidth;
	float solitaireHeight;
	
	Vector2 prov =new Vector2();
	
	public static final float COEF_CHANGE_LAYOUT=1;
	
	SolitaireMaster game;
	
	
	public UIPreviewGraphics(SolitaireMaster game){
		this.game=game;
		for (int i=0;i<NUMCARDS.length;i++)
			cards.add(game.resources.cardsprites.get(NUMCARDS[i]));
		backcard=game.resources.backCard;
		mark1=game.resources.tableaumarkssprites.get(0);
		mark2=game.resources.tableaumarkssprites.get(1);
	}
	
	public void scaleMarks(){
		// Each option in optMarks selects two reduction factors, one per mark sprite. They are
		// applied once to the live card scale, for restoring, and once to the preview scale.
		prevScaleCards=game.sol.scaleCards; //the card scale of the current solitaire, restored after rendering the preview
		prevScaleMark1=Constants.SCALE_MARKS_REDUCTION[game.optMarks][0]*game.sol.scaleCards;
		prevScaleMark2=Constants.SCALE_MARKS_REDUCTION[game.optMarks][1]*game.sol.scaleCards;
		scaleMark1=Constants.SCALE_MARKS_REDUCTION[game.optMarks][0]*scaleCards;
		scaleMark2=Constants.SCALE_MARKS_REDUCTION[game.optMarks][1]*scaleCards;
	}
	
	public void setDimensions(float solitaireWidth, float solitaireHeight){
		
		this.solitaireWidth=solitaireWidth;
		this.solitaireHeight=solitaireHeight;
		// The spacing limits are fractions of the unscaled card size, so they scale along with the
		// cards.
		spcXPiles_min=0.14f*game.sol.wCSrc;
		spcYPiles_min=0.10f*game.sol.hCSrc;
		mountYPiles_max=0.35f*game.sol.hCSrc;
		
		float aspectRatioRegion=solitaireWidth/solitaireHeight;
		
		/*
		 * Space needed by the layout:
		 * LANDSCAPE: 7 card widths and 2 card heights.
		 * PORTRAIT: 5 card widths and 3 card heights.
		 */
		if (aspectRatioRegion>1)
			scaleCards=Math.min(this.solitaireWidth/(7*game.sol.wCSrc+9*spcXPiles_min),this.solitaireHeight/(2*game.sol.hCSrc+3*mountYPiles_max+1.5f*spcYPiles_min));
		else
			scaleCards=Math.min(this.solitaireWidth/(5*game.sol.wCSrc+9*spcXPiles_min),this.solitaireHeight/(3*game.sol.hCSrc+3*mountYPiles_max+2*spcYPiles_min));
		cardWidth=scaleCards*game.sol.wCSrc;
		cardHeight=scaleCards*game.sol.hCSrc;
		
		// This is the horizontal step between the three fanned play cards.
		mountPlayCardsX=0.35f*cardWidth;
		
		if (aspectRatioRegion>1){
			// Continuing the example, with 83.3 by 125 cards: spcXPiles = min(24.1, 12.5) = 12.5,
			// spcYPiles = min(12.5, 75) = 12.5, and mountPileCardsY = min(43.75, 56.25) = 43.75.
			spcXPiles=Math.min((this.solitaireWidth-7*cardWidth)/9f, 0.15f*cardWidth);
			spcYPiles=Math.min((this.solitaireHeight-2*cardHeight-1.05f*cardHeight)/1.5f, 0.6f*cardHeight);
			mountPileCardsY=Math.min((this.solitaireHeight-2*cardHeight-1.5f*spcYPiles)/3f, 0.45f*cardHeight);
			mountReserveCardsY=cardHeight*0.15f;
		}
		else{
			spcXPiles=Math.min((this.solitaireWidth-5*cardWidth)/9f, 0.15f*cardWidth);
			spcYPiles=Math.min((this.solitaireHeight-3*cardHeight-1.05f*cardHeight)/2f, 0.6f*cardHeight);
			mountPileCardsY=Math.min((this.solitaireHeight-3*cardHeight-2f*spcYPiles)/3f, 0.45f*cardHeight);
			mountReserveCardsY=cardHeight*0.15f;
		}

		scaleMarks();

	}
	
	
	public void render(Batch batch, float parentAlpha, float x, float y, float width, float height){
		float widthSolitaire=solitaireWidth;
		float heightSolitaire=solitaireHeight;
				
		for (int i=0;i<NUMCARDS.length;i++){
			cards.get(i).setScale(scaleCards); //this is needed, because the rendereing of the internal solitaire sets different scales. 
			// Rotation is cleared only when the current layout rotates cards, so the preview
			// always draws them upright.
			if (game.sol.lyt.hasCardRotation && cards.get(i).getRotation()!=0)cards.get(i).setRotation(0); //reset the rotation
		}
		backcard.setScale(scaleCards); //this is needed, because each card can have a different scale.
		if (game.sol.lyt.hasCardRotation && backcard.getRotation()!=0)backcard.setRotation(0);
		mark1.setScale(scaleMark1);
		mark2.setScale(scaleMark2);
		if (game.sol.lyt.hasCardRotation && mark1.getRotation()!=0)mark1.setRotation(0);
		if (game.sol.lyt.hasCardRotation && mark2.getRotation()!=0)mark2.setRotation(0);
		
		// The landscape choice uses the same width over height test as setDimensions, so the
		// drawing matches the computed spacing.
		if (widthSolitaire/heightSolitaire>1){
			// The four marks sit in the top row, starting at the centre and stepping one card plus
			// one gap to the right.
			for (int i=0;i<4;i++){
				prov.set(x+widthSolitaire*0.5f+i*(cardWidth+spcXPiles),y+heightSolitaire-cardHeight*0.5f-spcYPiles*0.5f);
				mark1.setCenter(prov.x,prov.y);
				mark1.draw(batch);
				mark2.setCenter(prov.x,prov.y);
				mark2.draw(batch);
			}
			backcard.setCenter(x+widthSolitaire*0.5f-cardWidth*3-spcXPiles*3,y+heightSolitaire-cardHeight*0.5f-spcYPiles*0.5f);
			backcard.draw(batch);
			for (int i=0;i<6;i++){ //6 reserve cards
				backcard.setCenter(x+widthSolitaire*0.5f+2.5f*cardWidth+2.5f*spcXPiles,y+heightSolitaire-cardHeight*1.5f-spcYPiles-i*mountReserveCardsY);
				backcard.draw(batch);
			}
			// Column j holds j+1 cards. The counter walks 0 to 9 here, then 10 to 12 for the fan
			// and 13 for the card on the column, which uses all fourteen sprites.
			int counter=-1;
			for (int j=0;j<4;j++){
				for (int i=0;i<j+1;i++){
					counter=counter+1;
					cards.get(counter).setCenter(x+widthSolitaire*0.5f-2.5f*cardWidth-2.5f*spcXPiles+j*(cardWidth+spcXPiles),y+heightSolitaire-cardHeight*1.5f-spcYPiles-i*mountPileCardsY);
					cards.get(counter).draw(batch);
				}
			}

			for (int i=0;i<3;i++){
				counter=counter+1;
				cards.get(counter).setCenter(x+widthSolitaire*0.5f-2*cardWidth-2*spcXPiles+i*mountPlayCardsX,y+heightSolitaire-cardHeight*0.5f-spcYPiles*0.5f);
				cards.get(counter).draw(batch);
			}
			counter=counter+1;
			cards.get(counter).setCenter(x+widthSolitaire*0.5f+2.5f*cardWidth+2.5f*spcXPiles,y+heightSolitaire-cardHeight*1.5f-spcYPiles-mountReserveCardsY*6);
			cards.get(counter).draw(batch);
		}
		else{
			// In portrait, the marks are centred in the top row. The stock and the fan share the
			// second row, and the piles and the six-card column share the third.
			for (int i=0;i<4;i++){
				prov.set(x+widthSolitaire*0.5f-1.5f*cardWidth-1.5f*spcXPiles+i*(cardWidth+spcXPiles),y+heightSolitaire-cardHeight*0.5f-spcYPiles*0.5f);
				mark1.setCenter(prov.x,prov.y);
				mark1.draw(batch);
				mark2.setCenter(prov.x,prov.y);
				mark2.draw(batch);
			}
			backcard.setCenter(x+widthSolitaire*0.5f-2*cardWidth-spcXPiles*3,y+heightSolitaire-cardHeight*1.5f-spcYPiles);
			backcard.draw(batch);
			for (int i=0;i<6;i++){ //6 reserve cards
				backcard.setCenter(x+widthSolitaire*0.5f+2*cardWidth+spcXPiles*3,y+heightSolitaire-cardHeight*2.5f-spcYPiles*1.5f-i*mountReserveCardsY);
				backcard.draw(batch);
			}
			int counter=-1;
			for (int j=0;j<4;j++){
				for (int i=0;i<j+1;i++){
					counter=counter+1;
					cards.get(counter).setCenter(x+widthSolitaire*0.5f-2*cardWidth-3*spcXPiles+j*(cardWidth+spcXPiles),y+heightSolitaire-cardHeight*2.5f-spcYPiles*1.5f-i*mountPileCardsY);
					cards.get(counter).draw(batch);
				}
			}
			for (int i=0;i<3;i++){
				counter=counter+1;
				cards.get(counter).setCenter(x+widthSolitaire*0.5f-cardWidth-2*spcXPiles+i*mountPlayCardsX,y+heightSolitaire-cardHeight*1.5f-spcYPiles);
				cards.get(counter).draw(batch);
			}
			counter=counter+1;
			cards.get(counter).setCenter(x+widthSolitaire*0.5f+2*cardWidth+spcXPiles*3,y+heightSolitaire-cardHeight*2.5f-spcYPiles*1.5f-mountReserveCardsY*6);
			cards.get(counter).draw(batch);
		}

		backcard.setScale(prevScaleCards); //back to its scale in view mode
		mark1.setScale(prevScaleMark1);
		mark2.setScale(prevScaleMark2);

	}
}
