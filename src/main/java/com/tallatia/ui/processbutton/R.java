package com.tallatia.ui.processbutton;

public final class R {
  public static final class attr {
    public static final int pb_IconPadding=0x7f0100b7;
    public static final int pb_IconRes=0x7f0100b6;
    public static final int pb_IconSize=0x7f0100b5;
    public static final int pb_arrowRes=0x7f0100b1;
    public static final int pb_bottomLineThickness=0x7f0100b4;
    public static final int pb_colorArrow=0x7f0100b0;
    public static final int pb_colorBorder=0x7f0100fe;
    public static final int pb_colorDisabled=0x7f0100fd;
    public static final int pb_colorNormal=0x7f0100fc;
    public static final int pb_colorPressed=0x7f0100fb;
    public static final int pb_borderWidth=0x7f0100ff;
    public static final int pb_colorComplete=0x7f010120;
    public static final int pb_colorError=0x7f010121;
    public static final int pb_colorProgress=0x7f01011f;
    public static final int pb_cornerRadius=0x7f010100;
    public static final int pb_fontName=0x7f010102;
    public static final int pb_presentation=0x7f010101;
    public static final int pb_start_op=0x7f010034;
    public static final int pb_textComplete=0x7f01011d;
    public static final int pb_textError=0x7f01011e;
    public static final int pb_textProgress=0x7f01011c;
    public static final int pb_topLineThickness=0x7f0100b3;
    public static final int pb_verticalPadding=0x7f0100b2;
  }
  public static final class color {
    public static final int blue_normal=0x7f0c001d;
    public static final int blue_pressed=0x7f0c001e;
    public static final int border=0x7f0c0020;
    public static final int green_complete=0x7f0c0077;
    public static final int grey_disabled=0x7f0c007c;
    public static final int holo_blue_bright=0x7f0c007f;
    public static final int holo_green_light=0x7f0c0080;
    public static final int holo_orange_light=0x7f0c0081;
    public static final int holo_red_light=0x7f0c0082;
    public static final int purple_progress=0x7f0c00db;
    public static final int red_error=0x7f0c00de;
  }
  public static final class dimen {
    public static final int border_width=0x7f08005f;
    public static final int corner_radius=0x7f080067;
    public static final int icon_size_def=0x7f0800a8;
    public static final int icon_size_text_padding_xl=0x7f0800a9;
    public static final int layer_padding=0x7f0800af;
  }
  public static final class drawable {
    public static final int animated_clock=0x7f020054;
    public static final int animated_wifi=0x7f020055;
    public static final int clock=0x7f020064;
    public static final int ic_arrow_to_right=0x7f0200a3;
    public static final int ic_loading=0x7f0200a5;
    public static final int ic_wifi_0=0x7f0200a6;
    public static final int ic_wifi_1=0x7f0200a7;
    public static final int ic_wifi_2=0x7f0200a8;
    public static final int ic_wifi_3=0x7f0200a9;
    public static final int rect_complete=0x7f0200dc;
    public static final int rect_disable=0x7f0200dd;
    public static final int rect_error=0x7f0200de;
    public static final int rect_list_item=0x7f0200df;
    public static final int rect_list_item_disable=0x7f0200e0;
    public static final int rect_list_item_pressed=0x7f0200e1;
    public static final int rect_normal=0x7f0200e2;
    public static final int rect_pressed=0x7f0200e3;
    public static final int rect_progress=0x7f0200e4;
    public static final int rect_stroke=0x7f0200e5;
    public static final int rotating_loading=0x7f02010b;
  }
  public static final class id {
    public static final int PLAY=0x7f0d0028;
    public static final int STOP=0x7f0d0029;
    public static final int flat_button=0x7f0d0051;
    public static final int hpb_layer_bitmap=0x7f0d000f;
    public static final int pad_button=0x7f0d0052;
  }
  public static final class anim {
    public static final int hours_rotation=0x7f050014;
    public static final int minutes_rotation=0x7f050015;
  }
  public static final class string {
    public static final int define_processbutton=0x7f07002d;
    public static final int library_processbutton_author=0x7f070035;
    public static final int library_processbutton_authorWebsite=0x7f070036;
    public static final int library_processbutton_isOpenSource=0x7f070037;
    public static final int library_processbutton_libraryDescription=0x7f070038;
    public static final int library_processbutton_libraryName=0x7f070039;
    public static final int library_processbutton_libraryVersion=0x7f07003a;
    public static final int library_processbutton_libraryWebsite=0x7f07003b;
    public static final int library_processbutton_licenseId=0x7f07003c;
    public static final int library_processbutton_repositoryLink=0x7f07003d;
  }
  public static final class styleable {
    /**
     * Attributes that can be used with a AnimationButton.
     * <p>
     * Includes the following attributes:</p>
     * <table>
    <colgroup align="left" />
    <colgroup align="left" />
    <tr><th>Attribute</th><th>Description</th></tr>
    <tr><td><code>{@link #AnimationButton_pb_start_op com.tallatia.ui.processbutton:pb_start_op}</code></td><td></td></tr>
    </table>
     * @see #AnimationButton_pb_start_op
     */
    public static final int[] AnimationButton={
      0x7f010034
    };
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_start_op}
     * attribute's value can be found in the {@link #AnimationButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_start_op

     */
    public static final int AnimationButton_pb_start_op = 0;
    /**
     * Attributes that can be used with a ArrowButton.
     * <p>
     * Includes the following attributes:</p>
     * <table>
    <colgroup align="left" />
    <colgroup align="left" />
    <tr><th>Attribute</th><th>Description</th></tr>
    <tr><td><code>{@link #ArrowButton_pb_IconPadding com.tallatia.ui.processbutton:pb_IconPadding}</code></td><td></td></tr>
       <tr><td><code>{@link #ArrowButton_pb_IconRes com.tallatia.ui.processbutton:pb_IconRes}</code></td><td></td></tr>
       <tr><td><code>{@link #ArrowButton_pb_IconSize com.tallatia.ui.processbutton:pb_IconSize}</code></td><td></td></tr>
       <tr><td><code>{@link #ArrowButton_pb_arrowRes com.tallatia.ui.processbutton:pb_arrowRes}</code></td><td></td></tr>
       <tr><td><code>{@link #ArrowButton_pb_bottomLineThickness com.tallatia.ui.processbutton:pb_bottomLineThickness}</code></td><td></td></tr>
       <tr><td><code>{@link #ArrowButton_pb_colorArrow com.tallatia.ui.processbutton:pb_colorArrow}</code></td><td></td></tr>
       <tr><td><code>{@link #ArrowButton_pb_topLineThickness com.tallatia.ui.processbutton:pb_topLineThickness}</code></td><td></td></tr>
       <tr><td><code>{@link #ArrowButton_pb_verticalPadding com.tallatia.ui.processbutton:pb_verticalPadding}</code></td><td></td></tr>
    </table>
     * @see #ArrowButton_pb_IconPadding
     * @see #ArrowButton_pb_IconRes
     * @see #ArrowButton_pb_IconSize
     * @see #ArrowButton_pb_arrowRes
     * @see #ArrowButton_pb_bottomLineThickness
     * @see #ArrowButton_pb_colorArrow
     * @see #ArrowButton_pb_topLineThickness
     * @see #ArrowButton_pb_verticalPadding
     */
    public static final int[] ArrowButton={
      0x7f0100b0, 0x7f0100b1, 0x7f0100b2, 0x7f0100b3, 
      0x7f0100b4, 0x7f0100b5, 0x7f0100b6, 0x7f0100b7
    };
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_IconPadding}
     * attribute's value can be found in the {@link #ArrowButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_IconPadding

     */
    public static final int ArrowButton_pb_IconPadding = 7;
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_IconRes}
     * attribute's value can be found in the {@link #ArrowButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_IconRes

     */
    public static final int ArrowButton_pb_IconRes = 6;
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_IconSize}
     * attribute's value can be found in the {@link #ArrowButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_IconSize

     */
    public static final int ArrowButton_pb_IconSize = 5;
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_arrowRes}
     * attribute's value can be found in the {@link #ArrowButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_arrowRes

     */
    public static final int ArrowButton_pb_arrowRes = 1;
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_bottomLineThickness}
     * attribute's value can be found in the {@link #ArrowButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_bottomLineThickness

     */
    public static final int ArrowButton_pb_bottomLineThickness = 4;
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_colorArrow}
     * attribute's value can be found in the {@link #ArrowButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_colorArrow

     */
    public static final int ArrowButton_pb_colorArrow = 0;
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_topLineThickness}
     * attribute's value can be found in the {@link #ArrowButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_topLineThickness

     */
    public static final int ArrowButton_pb_topLineThickness = 3;
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_verticalPadding}
     * attribute's value can be found in the {@link #ArrowButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_verticalPadding

     */
    public static final int ArrowButton_pb_verticalPadding = 2;
    /**
     * Attributes that can be used with a FlatButton.
     * <p>
     * Includes the following attributes:</p>
     * <table>
    <colgroup align="left" />
    <colgroup align="left" />
    <tr><th>Attribute</th><th>Description</th></tr>
    <tr><td><code>{@link #FlatButton_pb_borderWidth com.tallatia.ui.processbutton:pb_borderWidth}</code></td><td></td></tr>
       <tr><td><code>{@link #FlatButton_pb_colorBorder com.tallatia.ui.processbutton:pb_colorBorder}</code></td><td></td></tr>
       <tr><td><code>{@link #FlatButton_pb_colorDisabled com.tallatia.ui.processbutton:pb_colorDisabled}</code></td><td></td></tr>
       <tr><td><code>{@link #FlatButton_pb_colorNormal com.tallatia.ui.processbutton:pb_colorNormal}</code></td><td></td></tr>
       <tr><td><code>{@link #FlatButton_pb_colorPressed com.tallatia.ui.processbutton:pb_colorPressed}</code></td><td></td></tr>
       <tr><td><code>{@link #FlatButton_pb_cornerRadius com.tallatia.ui.processbutton:pb_cornerRadius}</code></td><td></td></tr>
       <tr><td><code>{@link #FlatButton_pb_fontName com.tallatia.ui.processbutton:pb_fontName}</code></td><td></td></tr>
       <tr><td><code>{@link #FlatButton_pb_presentation com.tallatia.ui.processbutton:pb_presentation}</code></td><td></td></tr>
    </table>
     * @see #FlatButton_pb_borderWidth
     * @see #FlatButton_pb_colorBorder
     * @see #FlatButton_pb_colorDisabled
     * @see #FlatButton_pb_colorNormal
     * @see #FlatButton_pb_colorPressed
     * @see #FlatButton_pb_cornerRadius
     * @see #FlatButton_pb_fontName
     * @see #FlatButton_pb_presentation
     */
    public static final int[] FlatButton={
      0x7f0100fb, 0x7f0100fc, 0x7f0100fd, 0x7f0100fe, 
      0x7f0100ff, 0x7f010100, 0x7f010101, 0x7f010102
    };
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_borderWidth}
     * attribute's value can be found in the {@link #FlatButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_borderWidth

     */
    public static final int FlatButton_pb_borderWidth = 4;
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_colorBorder}
     * attribute's value can be found in the {@link #FlatButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_colorBorder

     */
    public static final int FlatButton_pb_colorBorder = 3;
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_colorDisabled}
     * attribute's value can be found in the {@link #FlatButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_colorDisabled

     */
    public static final int FlatButton_pb_colorDisabled = 2;
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_colorNormal}
     * attribute's value can be found in the {@link #FlatButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_colorNormal

     */
    public static final int FlatButton_pb_colorNormal = 1;
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_colorPressed}
     * attribute's value can be found in the {@link #FlatButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_colorPressed

     */
    public static final int FlatButton_pb_colorPressed = 0;
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_cornerRadius}
     * attribute's value can be found in the {@link #FlatButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_cornerRadius

     */
    public static final int FlatButton_pb_cornerRadius = 5;
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_fontName}
     * attribute's value can be found in the {@link #FlatButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_fontName

     */
    public static final int FlatButton_pb_fontName = 7;
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_presentation}
     * attribute's value can be found in the {@link #FlatButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_presentation

     */
    public static final int FlatButton_pb_presentation = 6;
    /**
     * Attributes that can be used with a ProcessButton.
     * <p>
     * Includes the following attributes:</p>
     * <table>
    <colgroup align="left" />
    <colgroup align="left" />
    <tr><th>Attribute</th><th>Description</th></tr>
    <tr><td><code>{@link #ProcessButton_pb_colorComplete com.tallatia.ui.processbutton:pb_colorComplete}</code></td><td></td></tr>
       <tr><td><code>{@link #ProcessButton_pb_colorError com.tallatia.ui.processbutton:pb_colorError}</code></td><td></td></tr>
       <tr><td><code>{@link #ProcessButton_pb_colorProgress com.tallatia.ui.processbutton:pb_colorProgress}</code></td><td></td></tr>
       <tr><td><code>{@link #ProcessButton_pb_textComplete com.tallatia.ui.processbutton:pb_textComplete}</code></td><td></td></tr>
       <tr><td><code>{@link #ProcessButton_pb_textError com.tallatia.ui.processbutton:pb_textError}</code></td><td></td></tr>
       <tr><td><code>{@link #ProcessButton_pb_textProgress com.tallatia.ui.processbutton:pb_textProgress}</code></td><td></td></tr>
    </table>
     * @see #ProcessButton_pb_colorComplete
     * @see #ProcessButton_pb_colorError
     * @see #ProcessButton_pb_colorProgress
     * @see #ProcessButton_pb_textComplete
     * @see #ProcessButton_pb_textError
     * @see #ProcessButton_pb_textProgress
     */
    public static final int[] ProcessButton={
      0x7f01011c, 0x7f01011d, 0x7f01011e, 0x7f01011f, 
      0x7f010120, 0x7f010121
    };
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_colorComplete}
     * attribute's value can be found in the {@link #ProcessButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_colorComplete

     */
    public static final int ProcessButton_pb_colorComplete = 4;
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_colorError}
     * attribute's value can be found in the {@link #ProcessButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_colorError

     */
    public static final int ProcessButton_pb_colorError = 5;
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_colorProgress}
     * attribute's value can be found in the {@link #ProcessButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_colorProgress

     */
    public static final int ProcessButton_pb_colorProgress = 3;
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_textComplete}
     * attribute's value can be found in the {@link #ProcessButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_textComplete

     */
    public static final int ProcessButton_pb_textComplete = 1;
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_textError}
     * attribute's value can be found in the {@link #ProcessButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_textError

     */
    public static final int ProcessButton_pb_textError = 2;
    /**
     * <p>This symbol is the offset where the {@link com.tallatia.ui.processbutton.R.attr#pb_textProgress}
     * attribute's value can be found in the {@link #ProcessButton} array.

     * @attr name com.tallatia.ui.processbutton:pb_textProgress

     */
    public static final int ProcessButton_pb_textProgress = 0;
  };
}
