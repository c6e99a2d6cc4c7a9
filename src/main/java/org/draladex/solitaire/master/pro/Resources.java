/*
 * Loads and owns the game's card, mark, sound and particle assets, picking the deck, back card and
 * marks by the option indexes held on the game. The constructor runs selectSetOfCards and then
 * selectMarks with the game's current options, loads every sound, and loads the particle atlas.
 * Both select methods can be called again later: they keep the same Sprite objects and only
 * repoint their regions, so code holding cardsprites, backCard or tableaumarkssprites picks up the
 * new look. The get...Sound methods map a card count onto one of the preloaded sounds, and dispose
 * releases the atlases, the deck texture and the sounds.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

public class Resources {
	/**
	 * Supplies the option indexes, the skinBackground atlas used for marks and sol.scaleCards used
	 * by scaleMarks.
	 */
	public final SolitaireMaster game;
	
    /**
     * Nanosecond timestamps taken around loading work; selectSetOfCards overwrites both on every
     * call.
     */
    long time_init;
    long time_end;	
	
	public TextureAtlas atlasCards;
	public TextureAtlas atlasBackcards;
	/**
	 * Scratch region reused to move existing sprites onto a freshly built textureDeck.
	 */
	public TextureRegion regionDeck 		= new TextureRegion();
	public TextureRegion regionBackcard 	= new TextureRegion();
	/**
	 * The deck image with the chosen back card painted into it; rebuilt on every selectSetOfCards
	 * call.
	 */
	public Texture textureDeck;
	
	/**
	 * Holds 52 sprites in Constants.CARD_NAME order, all drawing from textureDeck.
	 */
	public Array <Sprite> cardsprites 				= new Array <Sprite> (); //TEXTURES ATLAS cardsprites

	public Sprite backCard;
	
	/**
	 * One sprite per entry of a Constants.TABLEAUMARK_NAME row, drawing from the skinBackground
	 * atlas.
	 */
	public Array <Sprite> tableaumarkssprites = new Array <Sprite> (); //TEXTURE ATLAS tableaumarks

	/**
	 * Starts at -1, which can never equal a valid index into Constants.DECKS, so the first
	 * selectSetOfCards call always loads the deck atlas.
	 */
	int previousSetOfCards = -1;
	
	//SOUNDS
	public Sound sound_applause;
	public Sound sound_submenu;
	public Sound sound_button;
	public Sound sound_undo;
	public Sound sound_moveerror;
	public Sound sound_movecard;
	public Sound sound_flipcard;
	public Sound sound_collectcards01;
	public Sound sound_collectcards02;
	public Sound sound_collectcards04;
	public Sound sound_collectcards08;
	public Sound sound_collectcards12;
	public Sound sound_collectcards16;
	public Sound sound_collectcards20;
	public Sound sound_collectcards24;
	public Sound sound_collectcards28;
	public Sound sound_collectcards32;
	public Sound sound_deal01;
	public Sound sound_deal02;
	public Sound sound_deal03;
	public Sound sound_dealtopile01;
	public Sound sound_dealtopile02;
	public Sound sound_dealtopile03;
	public Sound sound_dealtopile04;
	public Sound sound_dealtopile06;
	public Sound sound_dealtopile08;
	public Sound sound_dealtopile10;
	public Sound sound_dealtopile12;
	public Sound sound_click;
	public Sound sound_clickclick;
	public Sound sound_blown;
	public Sound sound_back;
	public Sound sound_exit;
	public Sound sound_pop;
	public Sound sound_start;
	public Sound sound_select;
	public Sound sound_select2;
	public Sound sound_unlock;
	public Sound sound_error;
	public Sound sound_delete;
	public Sound sound_coinwin;
	
	public TextureAtlas atlasParticles;
	public Sprite particle_star;
	public Sprite particle_border;
	public Sprite particle_confetti;
	

	
	/**
	 * game.optDeck, optBackcard, optMarks and skinBackground must already be set, because the two
	 * select calls below read them.
	 */
	public Resources(final SolitaireMaster game) {
		this.game = game;
	
		time_init = TimeUtils.nanoTime();
		selectSetOfCards(game.optDeck, game.optBackcard);
		selectMarks(game.optMarks);

		//SOUNDS
		sound_applause 		= Gdx.audio.newSound(Gdx.files.internal("sounds/applause.wav"));
		sound_submenu 		= Gdx.audio.newSound(Gdx.files.internal("sounds/submenu.wav"));
		sound_button 		= Gdx.audio.newSound(Gdx.files.internal("sounds/button.wav"));
		sound_undo 			= Gdx.audio.newSound(Gdx.files.internal("sounds/undo.wav"));
		sound_moveerror 	= Gdx.audio.newSound(Gdx.files.internal("sounds/moveerror.wav"));
		sound_movecard 		= Gdx.audio.newSound(Gdx.files.internal("sounds/movecard5.wav"));
		sound_flipcard 		= Gdx.audio.newSound(Gdx.files.internal("sounds/flipcard.wav"));
		sound_collectcards01 	= Gdx.audio.newSound(Gdx.files.internal("sounds/collectcards01.wav"));
		sound_collectcards02 	= Gdx.audio.newSound(Gdx.files.internal("sounds/collectcards02.wav"));
		sound_collectcards04 	= Gdx.audio.newSound(Gdx.files.internal("sounds/collectcards04.wav"));
		sound_collectcards08 	= Gdx.audio.newSound(Gdx.files.internal("sounds/collectcards08.wav"));
		sound_collectcards12 	= Gdx.audio.newSound(Gdx.files.internal("sounds/collectcards12.wav"));
		sound_collectcards16 	= Gdx.audio.newSound(Gdx.files.internal("sounds/collectcards16.wav"));
		sound_collectcards20 	= Gdx.audio.newSound(Gdx.files.internal("sounds/collectcards20.wav"));
		sound_collectcards24 	= Gdx.audio.newSound(Gdx.files.internal("sounds/collectcards24.wav"));
		sound_collectcards28 	= Gdx.audio.newSound(Gdx.files.internal("sounds/collectcards28.wav"));
		sound_collectcards32 	= Gdx.audio.newSound(Gdx.files.internal("sounds/collectcards32.wav"));
		sound_deal01 	= Gdx.audio.newSound(Gdx.files.internal("sounds/deal01.wav"));
		sound_deal02 	= Gdx.audio.newSound(Gdx.files.internal("sounds/deal02.wav"));
		sound_deal03 	= Gdx.audio.newSound(Gdx.files.internal("sounds/deal03.wav"));
		sound_dealtopile01 	= Gdx.audio.newSound(Gdx.files.internal("sounds/dealtopile01.wav"));
		sound_dealtopile02 	= Gdx.audio.newSound(Gdx.files.internal("sounds/dealtopile02.wav"));
		sound_dealtopile03 	= Gdx.audio.newSound(Gdx.files.internal("sounds/dealtopile03.wav"));
		sound_dealtopile04 	= Gdx.audio.newSound(Gdx.files.internal("sounds/dealtopile04.wav"));
		sound_dealtopile06 	= Gdx.audio.newSound(Gdx.files.internal("sounds/dealtopile06.wav"));
		sound_dealtopile08 	= Gdx.audio.newSound(Gdx.files.internal("sounds/dealtopile08.wav"));
		sound_dealtopile10 	= Gdx.audio.newSound(Gdx.files.internal("sounds/dealtopile10.wav"));
		sound_dealtopile12 	= Gdx.audio.newSound(Gdx.files.internal("sounds/dealtopile12.wav"));
		sound_click 		= Gdx.audio.newSound(Gdx.files.internal("sounds/click4.wav"));
		sound_clickclick	= Gdx.audio.newSound(Gdx.files.internal("sounds/clickclick.wav"));
		sound_blown		 	= Gdx.audio.newSound(Gdx.files.internal("sounds/blown.wav"));
		sound_back		 	= Gdx.audio.newSound(Gdx.files.internal("sounds/back.wav"));
		sound_exit		 	= Gdx.audio.newSound(Gdx.files.internal("sounds/exit.wav"));
		sound_pop		 	= Gdx.audio.newSound(Gdx.files.internal("sounds/pop.wav"));
		sound_start		 	= Gdx.audio.newSound(Gdx.files.internal("sounds/start2.wav"));
		sound_select		= Gdx.audio.newSound(Gdx.files.internal("sounds/select.wav"));
		sound_select2	 	= Gdx.audio.newSound(Gdx.files.internal("sounds/select2.wav"));
		sound_unlock	 	= Gdx.audio.newSound(Gdx.files.internal("sounds/unlock2.wav"));
		sound_error	 		= Gdx.audio.newSound(Gdx.files.internal("sounds/error.wav"));
		sound_delete 		= Gdx.audio.newSound(Gdx.files.internal("sounds/delete.wav"));
		sound_coinwin 		= Gdx.audio.newSound(Gdx.files.internal("sounds/coinwin3.wav"));
		
		// Taken before the particle atlas loads, so the span covers decks, marks and sounds only.
		time_end = TimeUtils.nanoTime();

		//PARTICLE TEXTURE ATLAS
		atlasParticles = new TextureAtlas(Gdx.files.internal("atlas_particles.atlas"));
		particle_star = atlasParticles.createSprite("particle_star");
		particle_border = atlasParticles.createSprite("particle_border");
		particle_confetti = atlasParticles.createSprite("particle_confetti");
		
	}


	/**
	 * Builds one texture out of the deck image with the chosen back card drawn over the deck's
	 * "backcard" slot, then points the 52 card sprites and backCard at it. The deck atlas is
	 * reloaded only when the deck index changes, so changing only the back card keeps the atlas
	 * but still rebuilds the texture.
	 */
	public void selectSetOfCards(int deck, int backcard) {
		time_init = TimeUtils.nanoTime();
		//Called to load a new set of cards to play with - DECK EXTERNAL IMAGE AND ATLAS
		if (deck != previousSetOfCards) {
			//Dispose
			if (atlasCards != null) {
				// The old atlas and its texture are freed before the new deck's atlas replaces it.
				atlasCards.dispose();
				atlasCards = null;
			}
			
			//Atlas
			atlasCards = new TextureAtlas(Gdx.files.internal("images/decks/" + Constants.DECKS[deck] + ".atlas"));
			previousSetOfCards = deck;
		}
		
		// The back-card atlas is loaded once and shared by every deck; only dispose frees it.
		if (atlasBackcards == null)
			atlasBackcards = new TextureAtlas(Gdx.files.internal("images/decks/backcards.atlas"));
		
		//Deck
		Pixmap deck_pixmap = new Pixmap(Gdx.files.internal("images/decks/" + Constants.DECKS[deck] + ".png"));
		//Backcard
		regionBackcard.setRegion(atlasBackcards.findRegion(Constants.BACKCARDS[backcard]));
		// Only the first page of the back-card atlas is read, so the region found above must lie
		// on that page.
		TextureData backcard_data = atlasBackcards.getTextures().first().getTextureData();
		// The texture data must be prepared before consumePixmap can hand back its pixels.
		if(!backcard_data.isPrepared())
		    backcard_data.prepare();
		Pixmap backcard_pixmap = new Pixmap(regionBackcard.getRegionWidth(), regionBackcard.getRegionHeight(), backcard_data.getFormat());
		Pixmap backcard_page = backcard_data.consumePixmap();
		// Copies just the back-card rectangle from the atlas page into the new pixmap at (0,0).
		backcard_pixmap.drawPixmap(backcard_page, 0, 0, regionBackcard.getRegionX(), regionBackcard.getRegionY(), regionBackcard.getRegionWidth(), regionBackcard.getRegionHeight());
		// When disposePixmap is true the caller owns the page pixmap and has to free it here.
		if (backcard_data.disposePixmap())
			backcard_page.dispose();
		AtlasRegion region_temp = atlasCards.findRegion("backcard");
		// Paints the back card, unscaled, at the top-left of the deck's "backcard" slot; only the
		// back card's own width and height are overwritten.
		deck_pixmap.drawPixmap(backcard_pixmap, region_temp.getRegionX(), region_temp.getRegionY());
		
		//Dispose
		if (textureDeck != null) {
			textureDeck.dispose();
			textureDeck = null;
		}

		//Texture
		textureDeck = new Texture(deck_pixmap);
		// Linear filtering smooths the cards when they are drawn scaled.
		textureDeck.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// The first call creates the 52 sprites; later calls keep them and only swap texture and
		// coordinates.
		if (cardsprites.isEmpty()) {
			for (int i = 0; i<52; i++) {
				region_temp = atlasCards.findRegion(Constants.CARD_NAME[i]);
				cardsprites.add(new Sprite(textureDeck, region_temp.getRegionX(), region_temp.getRegionY(), region_temp.getRegionWidth(), region_temp.getRegionHeight()));
			}
		} else {
			// regionDeck carries the new texture, and each setRegion copies it plus the card's
			// coordinates into the existing sprite.
			regionDeck.setTexture(textureDeck);
			for (int i = 0; i<52; i++) {
				region_temp = atlasCards.findRegion(Constants.CARD_NAME[i]);
				regionDeck.setRegion(region_temp.getRegionX(), region_temp.getRegionY(), region_temp.getRegionWidth(), region_temp.getRegionHeight());
				cardsprites.get(i).setRegion(regionDeck);
			}
		}
		
		// Same create-once, then repoint, handling as the card sprites.
		if (backCard == null) {
			region_temp = atlasCards.findRegion("backcard");
			backCard = new Sprite(textureDeck, region_temp.getRegionX(), region_temp.getRegionY(), region_temp.getRegionWidth(), region_temp.getRegionHeight());
		} else {
			region_temp = atlasCards.findRegion("backcard");
			regionDeck.setRegion(region_temp.getRegionX(), region_temp.getRegionY(), region_temp.getRegionWidth(), region_temp.getRegionHeight());
			backCard.setRegion(regionDeck);
		}

		// Both pixmaps are no longer needed once their pixels are in textureDeck.
		deck_pixmap.dispose();
		backcard_pixmap.dispose();
		
		previousSetOfCards = deck;
		
		time_end = TimeUtils.nanoTime();
	}
	
	public void selectBackCard(int backcard) {
		
	}
	
	/**
	 * The marks index picks a row of Constants.TABLEAUMARK_NAME. The sprite count comes from row
	 * 0, but the colour loop below and scaleMarks use the chosen row, so every row is expected to
	 * have row 0's length. Sprite 0 gets the COLOR_MARKS_EXT colour and the rest get
	 * COLOR_MARKS_NUMBER.
	 */
	public void selectMarks(int marks) {
		//TEXTURE ATLAS TABLEAU MARKS
		if (tableaumarkssprites.isEmpty())
			for (int i = 0; i<Constants.TABLEAUMARK_NAME[0].length; i++)
				tableaumarkssprites.add(game.skinBackground.getAtlas().createSprite(Constants.TABLEAUMARK_NAME[marks][i]));
		else
			for (int i = 0; i<Constants.TABLEAUMARK_NAME[0].length; i++) {
				// Regions come from the skinBackground atlas, which this class does not dispose.
				TextureRegion region_temp = game.skinBackground.getAtlas().findRegion(Constants.TABLEAUMARK_NAME[marks][i]);
				tableaumarkssprites.get(i).setRegion(region_temp);
				// A sprite's setRegion does not change its size, so the size is reset to the new
				// region, and the origin is re-centred so later scaling happens around the middle.
				tableaumarkssprites.get(i).setSize(region_temp.getRegionWidth(), region_temp.getRegionHeight());
				tableaumarkssprites.get(i).setOriginCenter();
			}		
		
		
		tableaumarkssprites.get(0).setColor(Constants.COLOR_MARKS_EXT[marks]); 
		for (int i = 1; i<Constants.TABLEAUMARK_NAME[marks].length; i++)
			tableaumarkssprites.get(i).setColor(Constants.COLOR_MARKS_NUMBER[marks]); 
		
	}
	
	/**
	 * Sets each mark's scale to its per-mark reduction times the current card scale; for example,
	 * a reduction of 0.5 and scaleCards of 1.2 give 0.6. It needs selectMarks to have run, and
	 * game.sol to exist.
	 */
	public void scaleMarks(int marks) {
		for (int i = 0; i<Constants.TABLEAUMARK_NAME[marks].length; i++)
			tableaumarkssprites.get(i).setScale(Constants.SCALE_MARKS_REDUCTION[marks][i] * game.sol.scaleCards);
	}

	/**
	 * Buckets a card count: 1 gives 01, 2 gives 02, 3 to 8 give 04, 9 to 20 give 08, then each
	 * band of ten steps up, and anything over 70 gives 32. For example, 15 gives 08 and 45 gives
	 * 20; 0 or a negative count falls into the <=8 test and gives 04.
	 */
	public Sound getCollectCardsSound(int number) {
		if (number==1) return sound_collectcards01;
		if (number==2) return sound_collectcards02;
		if (number<=8) return sound_collectcards04;
		if (number<=20) return sound_collectcards08;
		if (number<=30) return sound_collectcards12;
		if (number<=40) return sound_collectcards16;
		if (number<=50) return sound_collectcards20;
		if (number<=60) return sound_collectcards24;
		if (number<=70) return sound_collectcards28;
		return sound_collectcards32;
	}
	
	/**
	 * 1 gives deal01, 2 gives deal02, and every other value, including 0 and negatives, gives
	 * deal03.
	 */
	public Sound getDealCardsSound(int number) {
		if (number==1) return sound_deal01;
		if (number==2) return sound_deal02;
		return sound_deal03;
	}
	
	/**
	 * Counts 1 to 4 map exactly; 5 to 6 give 06, 7 to 8 give 08, 9 to 10 give 10, and more give
	 * 12. For example, 7 gives 08; 0 or a negative count passes the <=6 test and gives 06.
	 */
	public Sound getDealToPilesSound(int number) {		
		if (number==1) return sound_dealtopile01;
		if (number==2) return sound_dealtopile02;
		if (number==3) return sound_dealtopile03;
		if (number==4) return sound_dealtopile04;
		if (number<=6) return sound_dealtopile06;
		if (number<=8) return sound_dealtopile08;
		if (number<=10) return sound_dealtopile10;
		return sound_dealtopile12;
	}
	
	/**
	 * The atlases and the deck texture are null-checked, but the sounds are disposed directly, so
	 * the constructor must have finished. The card, back and particle sprites draw from the
	 * textures freed here, so they must not be drawn afterwards.
	 */
	public void dispose() {
		
		if (atlasCards != null) {
			atlasCards.dispose();
			atlasCards = null;
		}
		
		if (atlasBackcards != null) {
			atlasBackcards.dispose();
			atlasBackcards = null;
		}
		
		//PARTICLES
		if (atlasParticles != null) {
			atlasParticles.dispose();
			atlasParticles = null;
		}		

		//DECK IMAGES
		if (textureDeck != null) {
			textureDeck.dispose();
			textureDeck = null;
		}

		//SOUNDS
		sound_applause.dispose();;
		sound_submenu.dispose();
		sound_button.dispose();
		sound_undo.dispose();
		sound_moveerror.dispose();
		sound_movecard.dispose();
		sound_collectcards01.dispose();
		sound_collectcards02.dispose();
		sound_collectcards04.dispose();
		sound_collectcards08.dispose();
		sound_collectcards12.dispose();
		sound_collectcards16.dispose();
		sound_collectcards20.dispose();
		sound_collectcards24.dispose();
		sound_collectcards28.dispose();
		sound_collectcards32.dispose();
		sound_deal01.dispose();
		sound_deal02.dispose();
		sound_deal03.dispose();
		sound_dealtopile01.dispose();
		sound_dealtopile02.dispose();
		sound_dealtopile03.dispose();
		sound_dealtopile04.dispose();
		sound_dealtopile06.dispose();
		sound_dealtopile08.dispose();
		sound_dealtopile10.dispose();
		sound_dealtopile12.dispose();
		sound_flipcard.dispose();
		sound_click.dispose();
		sound_clickclick.dispose();
		sound_blown.dispose();
		sound_back.dispose();
		sound_exit.dispose();
		sound_pop.dispose();
		sound_start.dispose();
		sound_select.dispose();
		sound_select2.dispose();
		sound_unlock.dispose();
		sound_error.dispose();
		sound_delete.dispose();
		sound_coinwin.dispose();

	}

}
