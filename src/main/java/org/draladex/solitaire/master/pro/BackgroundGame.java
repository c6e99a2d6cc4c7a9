/*
 * Builds the game-table backdrop as a Table holding one Stack, filled from the player's saved
 * background options or from preview indices. In texture mode the stack gets a tinted base image
 * from game.skinBackground, plus a tiled pattern layer when the texture index is above 0. In image
 * mode it loads a wallpaper texture from internal files. configure chooses and loads the layers,
 * and setDimensions must follow it to scale the tiles or crop the wallpaper to the given size.
 * draw can overlay preview graphics on top.
 */
package org.draladex.solitaire.master.pro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable;
import com.badlogic.gdx.utils.Scaling;

public class BackgroundGame extends Table {
    
    /**
     * Values compared with game.optBackgroundType. For TYPE_PREFS neither branch in configure or
     * setDimensions runs, so the stack stays empty.
     */
    public static final int TYPE_PREFS = 0;
    public static final int TYPE_TEXTURE = 1;
    public static final int TYPE_IMAGE = 2;
    
    /**
     * Indexed by indexTiledColor and applied as the tint of imgBackground in selectTiledColor. An
     * index past the end throws ArrayIndexOutOfBoundsException.
     */
    public static final Color[] BG_COLORS = {new Color(168 / 255f, 0 / 255f, 0 / 255f, 1f),
            new Color(168 / 255f, 24 / 255f, 0 / 255f, 1f), new Color(168 / 255f, 38 / 255f, 0 / 255f, 1f),
            new Color(168 / 255f, 50 / 255f, 0 / 255f, 1f), new Color(168 / 255f, 60 / 255f, 0 / 255f, 1f),
            new Color(168 / 255f, 70 / 255f, 0 / 255f, 1f), new Color(180 / 255f, 78 / 255f, 0 / 255f, 1f),
            new Color(192 / 255f, 86 / 255f, 0 / 255f, 1f), new Color(180 / 255f, 90 / 255f, 0 / 255f, 1f),
            new Color(168 / 255f, 94 / 255f, 0 / 255f, 1f), new Color(168 / 255f, 104 / 255f, 0 / 255f, 1f),
            new Color(168 / 255f, 114 / 255f, 0 / 255f, 1f), new Color(168 / 255f, 124 / 255f, 0 / 255f, 1f),
            new Color(168 / 255f, 134 / 255f, 0 / 255f, 1f), new Color(168 / 255f, 144 / 255f, 0 / 255f, 1f),
            new Color(168 / 255f, 154 / 255f, 0 / 255f, 1f), new Color(186 / 255f, 154 / 255f, 0 / 255f, 1f),
            new Color(202 / 255f, 154 / 255f, 0 / 255f, 1f), new Color(218 / 255f, 154 / 255f, 0 / 255f, 1f),
            new Color(218 / 255f, 168 / 255f, 0 / 255f, 1f), new Color(202 / 255f, 168 / 255f, 0 / 255f, 1f),
            new Color(186 / 255f, 168 / 255f, 0 / 255f, 1f), new Color(168 / 255f, 168 / 255f, 0 / 255f, 1f),
            new Color(162 / 255f, 168 / 255f, 0 / 255f, 1f), new Color(134 / 255f, 168 / 255f, 0 / 255f, 1f),
            new Color(118 / 255f, 168 / 255f, 0 / 255f, 1f), new Color(102 / 255f, 168 / 255f, 0 / 255f, 1f),
            new Color(78 / 255f, 168 / 255f, 0 / 255f, 1f), new Color(50 / 255f, 168 / 255f, 0 / 255f, 1f),
            new Color(50 / 255f, 156 / 255f, 0 / 255f, 1f), new Color(50 / 255f, 144 / 255f, 0 / 255f, 1f),
            new Color(50 / 255f, 134 / 255f, 0 / 255f, 1f), new Color(50 / 255f, 126 / 255f, 0 / 255f, 1f),
            new Color(0 / 255f, 126 / 255f, 0 / 255f, 1f), new Color(0 / 255f, 134 / 255f, 0 / 255f, 1f),
            new Color(0 / 255f, 144 / 255f, 0 / 255f, 1f), new Color(0 / 255f, 156 / 255f, 0 / 255f, 1f),
            new Color(0 / 255f, 168 / 255f, 0 / 255f, 1f), new Color(0 / 255f, 168 / 255f, 48 / 255f, 1f),
            new Color(0 / 255f, 168 / 255f, 72 / 255f, 1f), new Color(0 / 255f, 168 / 255f, 96 / 255f, 1f),
            new Color(0 / 255f, 168 / 255f, 120 / 255f, 1f), new Color(0 / 255f, 168 / 255f, 140 / 255f, 1f),
            new Color(0 / 255f, 168 / 255f, 156 / 255f, 1f), new Color(0 / 255f, 168 / 255f, 168 / 255f, 1f),
            new Color(0 / 255f, 160 / 255f, 168 / 255f, 1f), new Color(0 / 255f, 150 / 255f, 168 / 255f, 1f),
            new Color(0 / 255f, 140 / 255f, 168 / 255f, 1f), new Color(0 / 255f, 130 / 255f, 168 / 255f, 1f),
            new Color(0 / 255f, 122 / 255f, 168 / 255f, 1f), new Color(0 / 255f, 114 / 255f, 168 / 255f, 1f),
            new Color(0 / 255f, 106 / 255f, 168 / 255f, 1f), new Color(0 / 255f, 98 / 255f, 168 / 255f, 1f),
            new Color(0 / 255f, 90 / 255f, 168 / 255f, 1f), new Color(0 / 255f, 82 / 255f, 168 / 255f, 1f),
            new Color(32 / 255f, 82 / 255f, 168 / 255f, 1f), new Color(52 / 255f, 82 / 255f, 168 / 255f, 1f),
            new Color(68 / 255f, 82 / 255f, 168 / 255f, 1f), new Color(82 / 255f, 82 / 255f, 168 / 255f, 1f),
            new Color(82 / 255f, 68 / 255f, 168 / 255f, 1f), new Color(98 / 255f, 68 / 255f, 168 / 255f, 1f),
            new Color(108 / 255f, 68 / 255f, 168 / 255f, 1f), new Color(120 / 255f, 68 / 255f, 168 / 255f, 1f),
            new Color(132 / 255f, 68 / 255f, 168 / 255f, 1f), new Color(152 / 255f, 58 / 255f, 168 / 255f, 1f),
            new Color(168 / 255f, 58 / 255f, 168 / 255f, 1f), new Color(168 / 255f, 42 / 255f, 168 / 255f, 1f),
            new Color(168 / 255f, 42 / 255f, 144 / 255f, 1f), new Color(168 / 255f, 42 / 255f, 112 / 255f, 1f),
            new Color(168 / 255f, 42 / 255f, 96 / 255f, 1f), new Color(168 / 255f, 42 / 255f, 78 / 255f, 1f),
            new Color(168 / 255f, 42 / 255f, 60 / 255f, 1f), new Color(168 / 255f, 42 / 255f, 42 / 255f, 1f),
            new Color(168 / 255f, 32 / 255f, 32 / 255f, 1f), new Color(168 / 255f, 18 / 255f, 18 / 255f, 1f)};
    /**
     * Skin drawable names chosen by indexTiledBase for the base image.
     */
    public static final String[] BG_BASES = {"pixel_255", "pixel_192", "bcg_circ_192", "bcg_circ_160", "bcg_circ_128", "bcg_circ_96",
            "bcg_circ_64", "bcg_spot_192", "bcg_spot_160", "bcg_spot_128", "bcg_spot_96", "bcg_spot_64", "bcg_inf_192", "bcg_inf_160",
            "bcg_inf_128", "bcg_inf_96", "bcg_inf_64", "bcg_hor_192", "bcg_hor_160", "bcg_hor_128", "bcg_hor_96", "bcg_hor_64",
            "bcg_vert_192", "bcg_vert_160", "bcg_vert_128", "bcg_vert_96", "bcg_vert_64"};
    /**
     * BG_TILES, BG_TILES_MINI, the three NUM_TILES arrays and BG_TILES_PRICE are parallel, with 23
     * entries each, all indexed by the texture index. Entry 0 means no pattern, because configure
     * adds a tile layer only for indices above 0.
     */
    public static final String[] BG_TILES = {"", "tile_poker1", "tile_cream_pixel", "tile_cuadros2", "tile_marmol", "tile_cuadros1", "tile_cruces",
            "tile_maze", "tile_tejido1", "tile_mimbre1", "tile_rallado", "tile_rombos1", "tile_papel", "tile_curvasnivel", "tile_poker2",
            "tile_tejido2", "tile_cuadros3", "tile_snow", "tile_cuadros4", "tile_rombos2", "tile_mimbre2", "tile_madera", "tile_esponja"};
    public static final String[] BG_TILES_MINI = {"", "tile_poker1_mini", "tile_cream_pixel_mini", "tile_cuadros2_mini", "tile_marmol_mini", "tile_cuadros1_mini", "tile_cruces_mini",
            "tile_maze_mini", "tile_tejido1_mini", "tile_mimbre1_mini", "tile_rallado_mini", "tile_rombos1_mini", "tile_papel_mini", "tile_curvasnivel_mini",
            "tile_poker2_mini", "tile_tejido2_mini", "tile_cuadros3_mini", "tile_snow_mini", "tile_cuadros4_mini", "tile_rombos2_mini", "tile_mimbre2_mini", "tile_madera_mini", "tile_esponja_mini"};
    /**
     * These give how many tiles span the screen diagonal. MAX and MIN bound the range, and DEF
     * sets the coefficient when the JSON entry has none. For index 1, (8.5 - 10) / (5 - 10) = 0.3,
     * which maps back to 8.5 tiles.
     */
    public static final float[] NUM_TILES_DEF = new float[]{0f, 8.5f, 6.5f, 6.5f, 3.5f, 8f, 8.5f, 7.4f, 6.5f, 9f, 5f, 8.7f, 8.4f, 6.8f, 8.5f, 6.8f, 6f, 7f, 7f, 7f, 5.5f, 4.5f, 5f};
    public static final float[] NUM_TILES_MIN = new float[]{0f, 5f, 4.5f, 4f, 2.5f, 6f, 5f, 4f, 4.4f, 6f, 3.5f, 5f, 6f, 5f, 6f, 5f, 3.5f, 5f, 4f, 5f, 3f, 2.5f, 2.5f};
    public static final float[] NUM_TILES_MAX = new float[]{0f, 10f, 7.2f, 8f, 5f, 10f, 10f, 8f, 8f, 11f, 6.5f, 10f, 10f, 8f, 12f, 8f, 8f, 9f, 10f, 9f, 8f, 6.5f, 7f};
    
    public static final int[] BG_TILES_PRICE = {0, 0, 0, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25,
            25, 25, 25, 25, 25, 25, 25, 25, 25};
    
    /**
     * BG_IMAGES, BG_IMAGES_MINI and BG_IMAGES_PRICE are parallel, with 18 entries each. A
     * BG_IMAGES name becomes the file images/wallpapers/<name>.jpg.
     */
    public static final String[] BG_IMAGES = {"01fondo", "02fondo", "03fondo", "04fondo", "05fondo", "06fondo", "07fondo", "08fondo", "09fondo", "10fondo",
            "11fondo", "12fondo", "13fondo", "14fondo", "15fondo", "16fondo", "17fondo", "18fondo"};
    public static final String[] BG_IMAGES_MINI = {"01fondo_mini", "02fondo_mini", "03fondo_mini", "04fondo_mini", "05fondo_mini", "06fondo_mini",
            "07fondo_mini", "08fondo_mini", "09fondo_mini", "10fondo_mini",
            "11fondo_mini", "12fondo_mini", "13fondo_mini", "14fondo_mini", "15fondo_mini", "16fondo_mini", "17fondo_mini", "18fondo_mini"};
    public static final int[] BG_IMAGES_PRICE = {0, 0, 25, 25, 25, 25, 25, 25, 25, 25,
            25, 25, 25, 25, 25, 25, 25, 25};
    
    SolitaireMaster game;
    
    /**
     * The images are created on first use and then reused. tiledDrawableMod is the same object
     * imgTile draws, so setScale in setDimensions changes the drawn tiles.
     */
    Image imgBackground;
    Image imgTile;
    Image imgWallPaper;
    Stack stack = new Stack();
    TiledDrawable tiledDrawableMod;
    
    /**
     * These hold the indices last applied by configure or the select methods. setDimensions reads
     * indexTiledTexture, so it must run after configure.
     */
    int indexTiledBase;
    int indexTiledColor;
    int indexTiledTexture;
    int indexWallpaper;
    /**
     * Starts at -1 and is compared with indexWallpaper to decide whether the wallpaper file must
     * be reloaded.
     */
    int prevIndexWallpaper = -1;
    int prevIndexTiledTexture;

    /**
     * The only GPU resource this class creates, and the one dispose releases. The region and
     * drawable are reused across reloads.
     */
    Texture wallpaperTexture;
    TextureRegion wallpaperTextReg;
    TextureRegionDrawable wallpaperTextRegDrawable;
    
    /**
     * Stays false and previewGraphics stays null unless the constructor receives true, so draw
     * never calls a null overlay.
     */
    boolean showPreviewGraphics;
    UIPreviewGraphics previewGraphics;
    
    BackgroundGame(SolitaireMaster g, boolean showPreviewGraphics) {
        this.game = g;
        // The stack fills and expands in the table's single cell, and setDimensions later fixes
        // that cell's size.
        add(stack).fill().expand();
        // Builds the layers from the saved options; -1 means no preview override.
        configure(-1, -1);
        
        if (showPreviewGraphics) {
            this.showPreviewGraphics = showPreviewGraphics;
            previewGraphics = new UIPreviewGraphics(g);
        }
    }
    
    /**
     * Each argument of -1 selects the saved option, and any other value previews that index
     * without changing the options.
     */
    public void configure(int indexTiledTexturePreview, int indexWallpaperPreview) {
        // Removes the old layers so that switching modes or textures never leaves a stale layer
        // under the new one.
        stack.clearChildren();
        
        //CREATE BACKGROUND
        if (game.optBackgroundType == TYPE_TEXTURE) {
            indexTiledBase = game.optBackgroundTiledBase;
            indexTiledColor = game.optBackgroundTiledColor;
            indexTiledTexture = indexTiledTexturePreview == -1 ? game.optBackgroundTiledTexture : indexTiledTexturePreview;
            
            if (imgBackground == null) {
                imgBackground = new Image(game.skinBackground.getDrawable(BG_BASES[indexTiledBase]));
            }
            else
                imgBackground.setDrawable(game.skinBackground.getDrawable(BG_BASES[indexTiledBase]));
            
            // Needs imgBackground to exist, which the lines above guarantee.
            selectTiledColor(indexTiledColor);
            
            stack.add(imgBackground);
            
            // Index 0 skips the pattern layer, leaving only the tinted base.
            if (indexTiledTexture > 0) {
                if (imgTile == null) {
                    tiledDrawableMod = new TiledDrawable(game.skinBackground.getRegion(BG_TILES[indexTiledTexture]));
                    imgTile = new Image(tiledDrawableMod);
                }
                else {
                    // Points the existing TiledDrawable at the new region instead of allocating a
                    // new one. Its scale is recomputed later in setDimensions.
                    tiledDrawableMod.setRegion(game.skinBackground.getRegion(BG_TILES[indexTiledTexture]));
                    imgTile.setDrawable(tiledDrawableMod);
                }
                // Tints the pattern WHITE, which keeps its colors, or BLACK, depending on
                // game.optBackgroundLightTextures.
                setLightTexture();
                stack.add(imgTile);
            }
        }
        else if (game.optBackgroundType == TYPE_IMAGE) {
            // On the first call prevIndexWallpaper becomes 0, the default of indexWallpaper, but
            // the null-texture check still forces a load.
            prevIndexWallpaper = indexWallpaper;
            indexWallpaper = indexWallpaperPreview == -1 ? game.optBackgroundWallpaper : indexWallpaperPreview;
            if (wallpaperTexture == null || indexWallpaper != prevIndexWallpaper) {
                // The old texture is disposed before it is replaced, so switching wallpapers does
                // not keep the previous one in GPU memory.
                if (wallpaperTexture != null) wallpaperTexture.dispose();
                wallpaperTexture = new Texture(Gdx.files.internal("images/wallpapers/" + BG_IMAGES[this.indexWallpaper] + ".jpg"));
                if (imgWallPaper == null) imgWallPaper = new Image();
                if (wallpaperTextReg == null) wallpaperTextReg = new TextureRegion();
                if (wallpaperTextRegDrawable == null) wallpaperTextRegDrawable = new TextureRegionDrawable();
                
                imgWallPaper.setScaling(Scaling.fit);
            }
            
            // imgWallPaper has no drawable yet after a reload. The cropped region is set on it
            // only in setDimensions.
            stack.add(imgWallPaper);
        }
    }
    
    /**
     * Changes only the drawable. A newly created imgBackground is not added to the stack until
     * configure runs.
     */
    public void selectTiledBase(int index) {
        indexTiledBase = index;
        if (imgBackground == null)
            imgBackground = new Image(game.skinBackground.getDrawable(BG_BASES[indexTiledBase]));
        else
            imgBackground.setDrawable(game.skinBackground.getDrawable(BG_BASES[indexTiledBase]));
    }
    
    /**
     * Requires imgBackground to be non-null, so it must follow configure in texture mode or
     * selectTiledBase.
     */
    public void selectTiledColor(int index) {
        indexTiledColor = index;
        imgBackground.setColor(BG_COLORS[indexTiledColor]);
    }
    
    public void setLightTexture() {
        if (imgTile != null) imgTile.setColor(game.optBackgroundLightTextures ? Color.WHITE : Color.BLACK);
    }
    
    /**
     * Returns a value in which 0 means NUM_TILES_MAX tiles and 1 means NUM_TILES_MIN tiles. If the
     * JSON graphic's coef is -1, the value comes from NUM_TILES_DEF instead.
     */
    public float getCoefScaleTexture(int indexTexture) {
        float coefScaleTexture = game.jsonManager.getGraphic(BG_TILES[indexTexture]).coef;
        if (coefScaleTexture == -1) {
            float numTilesActual = NUM_TILES_DEF[indexTexture];
            coefScaleTexture = (numTilesActual - NUM_TILES_MAX[indexTexture]) / (NUM_TILES_MIN[indexTexture] - NUM_TILES_MAX[indexTexture]);
        }
        return coefScaleTexture;
    }
    
    public void setDimensions(float width, float height) {
        
        if (game.optBackgroundType == TYPE_TEXTURE) {
            if (imgTile != null) {
                float coefScaleTexture = getCoefScaleTexture(indexTiledTexture);
                // This maps the coefficient back to a tile count. With coef 0.3 on index 1, the
                // count is 10 + 0.3 * (5 - 10) = 8.5.
                float numTilesActual = NUM_TILES_MAX[indexTiledTexture] + coefScaleTexture * (NUM_TILES_MIN[indexTiledTexture] - NUM_TILES_MAX[indexTiledTexture]);
                float diagTex = (float) Math.sqrt(game.actScr.wS * game.actScr.wS + game.actScr.hSAll * game.actScr.hSAll);
                // Scales each tile so that numTilesActual tiles cover the diagonal of wS by hSAll.
                // For example, with a 600 by 800 area the diagonal is 1000, and 8.5 tiles of min
                // width 64 give 1000 / 544, about 1.84.
                tiledDrawableMod.setScale((diagTex / (numTilesActual * tiledDrawableMod.getMinWidth())));
            }
        }
        else if (game.optBackgroundType == TYPE_IMAGE) {
            // Resets the region to the whole texture, so U and V span 0 to 1 before cropping.
            // Repeated calls therefore do not crop an already cropped region.
            wallpaperTextReg.setRegion(wallpaperTexture);
            float u = wallpaperTextReg.getU();
            float v = wallpaperTextReg.getV();
            float u2 = wallpaperTextReg.getU2();
            float v2 = wallpaperTextReg.getV2();
            float deltaU = u2 - u;
            float deltaV = v2 - v;
            float factor;
            float pantallaRatio = width / height;
            float imageRatio = wallpaperTextReg.getRegionWidth() * 1f / wallpaperTextReg.getRegionHeight();
            // The area is wider than the image, so full width is kept and a centered vertical band
            // is cut. For a 1000x1000 image in a 1600x900 area, factor is 0.5625, giving V 0.21875
            // and V2 0.78125.
            if (pantallaRatio > imageRatio) {
                factor = (height / width) * (deltaU * wallpaperTextReg.getRegionWidth() / wallpaperTextReg.getRegionHeight());
                wallpaperTextReg.setV((deltaV - factor) * 0.5f);
                wallpaperTextReg.setV2((deltaV + factor) * 0.5f);
            }
            else {
                // The area is narrower than or equal to the image, so full height is kept and a
                // centered horizontal band is cut. For a 1920x1080 image in a 900x1600 area,
                // factor is about 0.316, giving U about 0.342 and U2 about 0.658.
                factor = pantallaRatio * (wallpaperTextReg.getRegionHeight() * 1f / wallpaperTextReg.getRegionWidth());
                wallpaperTextReg.setU((deltaU - factor) * 0.5f);
                wallpaperTextReg.setU2((deltaU + factor) * 0.5f);
            }
            
            wallpaperTextRegDrawable.setRegion(wallpaperTextReg);
            imgWallPaper.setDrawable(wallpaperTextRegDrawable);
        }
        
        // Fixes the stack cell to the requested size, and invalidateHierarchy makes the parents
        // lay it out again.
        getCell(stack).size(width, height);
        invalidateHierarchy();
    }
    
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The overlay is drawn after the children, so it appears above the background over the
        // table's bounds.
        if (showPreviewGraphics) previewGraphics.render(batch, parentAlpha, getX(), getY(), getWidth(), getHeight());
    }
    
    public void dispose() {
        // Only the wallpaper texture is created here. The tile and base drawables come from
        // game.skinBackground.
        if (wallpaperTexture != null) wallpaperTexture.dispose();
    }
}
