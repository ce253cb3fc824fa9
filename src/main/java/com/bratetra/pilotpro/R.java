package com.bratetra.pilotpro;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int fragment_slide_right_in = 0x7f02001d;

    public static final int fragment_slide_right_out = 0x7f02001e;
  }

  public static final class attr {
    private attr() {}

    public static final int autoScroller = 0x7f03004b;

    public static final int backgroundColor = 0x7f030053;

    public static final int clickable = 0x7f0300d2;

    public static final int cornerRadius = 0x7f030132;

    public static final int fixedText = 0x7f0301ad;

    public static final int fixedTextColor = 0x7f0301ae;

    public static final int fixedTextGravity = 0x7f0301af;

    public static final int hl_angle = 0x7f0301f0;

    public static final int hl_bindTextView = 0x7f0301f1;

    public static final int hl_centerColor = 0x7f0301f2;

    public static final int hl_cornerRadius = 0x7f0301f3;

    public static final int hl_cornerRadius_leftBottom = 0x7f0301f4;

    public static final int hl_cornerRadius_leftTop = 0x7f0301f5;

    public static final int hl_cornerRadius_rightBottom = 0x7f0301f6;

    public static final int hl_cornerRadius_rightTop = 0x7f0301f7;

    public static final int hl_endColor = 0x7f0301f8;

    public static final int hl_layoutBackground = 0x7f0301f9;

    public static final int hl_layoutBackground_clickFalse = 0x7f0301fa;

    public static final int hl_layoutBackground_true = 0x7f0301fb;

    public static final int hl_shadowColor = 0x7f0301fc;

    public static final int hl_shadowHidden = 0x7f0301fd;

    public static final int hl_shadowHiddenBottom = 0x7f0301fe;

    public static final int hl_shadowHiddenLeft = 0x7f0301ff;

    public static final int hl_shadowHiddenRight = 0x7f030200;

    public static final int hl_shadowHiddenTop = 0x7f030201;

    public static final int hl_shadowLimit = 0x7f030202;

    public static final int hl_shadowOffsetX = 0x7f030203;

    public static final int hl_shadowOffsetY = 0x7f030204;

    public static final int hl_shadowSymmetry = 0x7f030205;

    public static final int hl_shapeMode = 0x7f030206;

    public static final int hl_startColor = 0x7f030207;

    public static final int hl_strokeColor = 0x7f030208;

    public static final int hl_strokeColor_true = 0x7f030209;

    public static final int hl_strokeWith = 0x7f03020a;

    public static final int hl_text = 0x7f03020d;

    public static final int hl_textColor = 0x7f03020e;

    public static final int hl_textColor_true = 0x7f03020f;

    public static final int hl_text_true = 0x7f030210;

    public static final int image = 0x7f03022a;

    public static final int maxProgress = 0x7f0302f0;

    public static final int progressColor = 0x7f03035d;

    public static final int progressEndColor = 0x7f03035e;

    public static final int progressStartColor = 0x7f03035f;

    public static final int scrollerImage = 0x7f03037f;

    public static final int strokeWidth = 0x7f0303f7;
  }

  public static final class color {
    private color() {}

    public static final int background_blue = 0x7f050024;

    public static final int black = 0x7f050029;

    public static final int color_00000000 = 0x7f050037;

    public static final int color_005FD0 = 0x7f050038;

    public static final int color_009DFF = 0x7f050039;

    public static final int color_06D000 = 0x7f05003a;

    public static final int color_0D000000 = 0x7f05003b;

    public static final int color_0DFFFFFF = 0x7f05003c;

    public static final int color_14FFFFFF = 0x7f05003d;

    public static final int color_1A000000 = 0x7f05003e;

    public static final int color_1AFFFFFF = 0x7f05003f;

    public static final int color_2A000000 = 0x7f050040;

    public static final int color_33000000 = 0x7f050041;

    public static final int color_3381C1FF = 0x7f050042;

    public static final int color_33D8D8D8 = 0x7f050043;

    public static final int color_33FF0000 = 0x7f050044;

    public static final int color_33FFFFFF = 0x7f050045;

    public static final int color_42696969 = 0x7f050046;

    public static final int color_444444 = 0x7f050047;

    public static final int color_4C979797 = 0x7f050048;

    public static final int color_4CFFFFFF = 0x7f050049;

    public static final int color_4D000000 = 0x7f05004a;

    public static final int color_4D009DFF = 0x7f05004b;

    public static final int color_4D69CBFD = 0x7f05004c;

    public static final int color_4D979797 = 0x7f05004d;

    public static final int color_4DFFFFFF = 0x7f05004e;

    public static final int color_6369CBFD = 0x7f05004f;

    public static final int color_767676 = 0x7f050050;

    public static final int color_7A000000 = 0x7f050051;

    public static final int color_7FFFFFFF = 0x7f050052;

    public static final int color_80000000 = 0x7f050053;

    public static final int color_80EDEDED = 0x7f050054;

    public static final int color_80FFFFFF = 0x7f050055;

    public static final int color_82FFFFFF = 0x7f050056;

    public static final int color_99000000 = 0x7f050057;

    public static final int color_99FFFFFF = 0x7f050058;

    public static final int color_AD000000 = 0x7f050059;

    public static final int color_B2000000 = 0x7f05005a;

    public static final int color_B2FFFFFF = 0x7f05005b;

    public static final int color_B3000000 = 0x7f05005c;

    public static final int color_B33C8CE7 = 0x7f05005d;

    public static final int color_B3FFFFFF = 0x7f05005e;

    public static final int color_BF000000 = 0x7f05005f;

    public static final int color_C9FFFFFF = 0x7f050060;

    public static final int color_CC000000 = 0x7f050061;

    public static final int color_CC1E1E1E = 0x7f050062;

    public static final int color_CCFFFFFF = 0x7f050063;

    public static final int color_D90F1116 = 0x7f050064;

    public static final int color_E8E8E8 = 0x7f050065;

    public static final int color_F7F7F7 = 0x7f050066;

    public static final int color_FF0000 = 0x7f050067;

    public static final int color_FF000000 = 0x7f050068;

    public static final int color_FF005FD0 = 0x7f050069;

    public static final int color_FF00869F = 0x7f05006a;

    public static final int color_FF0095D5 = 0x7f05006b;

    public static final int color_FF009DFF = 0x7f05006c;

    public static final int color_FF06D000 = 0x7f05006d;

    public static final int color_FF0D0D0D = 0x7f05006e;

    public static final int color_FF0F1116 = 0x7f05006f;

    public static final int color_FF1279D6 = 0x7f050070;

    public static final int color_FF14E60F = 0x7f050071;

    public static final int color_FF1C96FE = 0x7f050072;

    public static final int color_FF201F1F = 0x7f050073;

    public static final int color_FF202020 = 0x7f050074;

    public static final int color_FF2C2C2C = 0x7f050075;

    public static final int color_FF333333 = 0x7f050076;

    public static final int color_FF343434 = 0x7f050077;

    public static final int color_FF3DE103 = 0x7f050078;

    public static final int color_FF455678 = 0x7f050079;

    public static final int color_FF494949 = 0x7f05007a;

    public static final int color_FF527F96 = 0x7f05007b;

    public static final int color_FF5393DF = 0x7f05007c;

    public static final int color_FF5F83BD = 0x7f05007d;

    public static final int color_FF636363 = 0x7f05007e;

    public static final int color_FF666666 = 0x7f05007f;

    public static final int color_FF696969 = 0x7f050080;

    public static final int color_FF69A5E2 = 0x7f050081;

    public static final int color_FF6DD400 = 0x7f050082;

    public static final int color_FF7D7D7D = 0x7f050083;

    public static final int color_FF86929F = 0x7f050084;

    public static final int color_FF8FA9CC = 0x7f050085;

    public static final int color_FF949494 = 0x7f050086;

    public static final int color_FF979797 = 0x7f050087;

    public static final int color_FF989898 = 0x7f050088;

    public static final int color_FF98C7FF = 0x7f050089;

    public static final int color_FFA3ADB6 = 0x7f05008a;

    public static final int color_FFA8CADC = 0x7f05008b;

    public static final int color_FFB8B8B8 = 0x7f05008c;

    public static final int color_FFC1C1C1 = 0x7f05008d;

    public static final int color_FFC70101 = 0x7f05008e;

    public static final int color_FFC7E9FF = 0x7f05008f;

    public static final int color_FFD00700 = 0x7f050090;

    public static final int color_FFD0D0D0 = 0x7f050091;

    public static final int color_FFD9D9D9 = 0x7f050092;

    public static final int color_FFDBDBDB = 0x7f050093;

    public static final int color_FFE4E4E4 = 0x7f050094;

    public static final int color_FFE6E6E6 = 0x7f050095;

    public static final int color_FFE7E7E7 = 0x7f050096;

    public static final int color_FFEAEAEA = 0x7f050097;

    public static final int color_FFEB0000 = 0x7f050098;

    public static final int color_FFEDEDED = 0x7f050099;

    public static final int color_FFF3F3F4 = 0x7f05009a;

    public static final int color_FFF7F7F7 = 0x7f05009b;

    public static final int color_FFFA8072 = 0x7f05009c;

    public static final int color_FFFBB6B6 = 0x7f05009d;

    public static final int color_FFFDFEFF = 0x7f05009e;

    public static final int color_FFFF0000 = 0x7f05009f;

    public static final int color_FFFF7E00 = 0x7f0500a0;

    public static final int color_FFFF9D00 = 0x7f0500a1;

    public static final int color_FFFFA900 = 0x7f0500a2;

    public static final int color_FFFFFFFF = 0x7f0500a3;

    public static final int color_ff0098ea = 0x7f0500a4;

    public static final int color_fff6f6f6 = 0x7f0500a5;

    public static final int color_toast = 0x7f0500a6;

    public static final int dark_gray = 0x7f0500a7;

    public static final int light_gray = 0x7f0500e1;

    public static final int medium_blue = 0x7f050281;

    public static final int purple_200 = 0x7f0502bf;

    public static final int purple_500 = 0x7f0502c0;

    public static final int purple_700 = 0x7f0502c1;

    public static final int selector_take_photo_text_color = 0x7f0502c9;

    public static final int selector_takeoff_text_color = 0x7f0502ca;

    public static final int teal_200 = 0x7f0502d1;

    public static final int teal_700 = 0x7f0502d2;

    public static final int transparent = 0x7f0502d8;

    public static final int white = 0x7f0502d9;
  }

  public static final class dimen {
    private dimen() {}

    public static final int dp_0 = 0x7f060096;

    public static final int dp_0_1 = 0x7f060097;

    public static final int dp_0_5 = 0x7f060098;

    public static final int dp_1 = 0x7f060099;

    public static final int dp_10 = 0x7f06009a;

    public static final int dp_100 = 0x7f06009b;

    public static final int dp_101 = 0x7f06009c;

    public static final int dp_102 = 0x7f06009d;

    public static final int dp_103 = 0x7f06009e;

    public static final int dp_104 = 0x7f06009f;

    public static final int dp_104_5 = 0x7f0600a0;

    public static final int dp_105 = 0x7f0600a1;

    public static final int dp_106 = 0x7f0600a2;

    public static final int dp_107 = 0x7f0600a3;

    public static final int dp_108 = 0x7f0600a4;

    public static final int dp_109 = 0x7f0600a5;

    public static final int dp_11 = 0x7f0600a6;

    public static final int dp_110 = 0x7f0600a7;

    public static final int dp_111 = 0x7f0600a8;

    public static final int dp_112 = 0x7f0600a9;

    public static final int dp_113 = 0x7f0600aa;

    public static final int dp_114 = 0x7f0600ab;

    public static final int dp_115 = 0x7f0600ac;

    public static final int dp_116 = 0x7f0600ad;

    public static final int dp_117 = 0x7f0600ae;

    public static final int dp_118 = 0x7f0600af;

    public static final int dp_119 = 0x7f0600b0;

    public static final int dp_12 = 0x7f0600b1;

    public static final int dp_120 = 0x7f0600b2;

    public static final int dp_121 = 0x7f0600b3;

    public static final int dp_122 = 0x7f0600b4;

    public static final int dp_123 = 0x7f0600b5;

    public static final int dp_124 = 0x7f0600b6;

    public static final int dp_125 = 0x7f0600b7;

    public static final int dp_126 = 0x7f0600b8;

    public static final int dp_127 = 0x7f0600b9;

    public static final int dp_128 = 0x7f0600ba;

    public static final int dp_129 = 0x7f0600bb;

    public static final int dp_13 = 0x7f0600bc;

    public static final int dp_130 = 0x7f0600bd;

    public static final int dp_131 = 0x7f0600be;

    public static final int dp_132 = 0x7f0600bf;

    public static final int dp_133 = 0x7f0600c0;

    public static final int dp_134 = 0x7f0600c1;

    public static final int dp_134_5 = 0x7f0600c2;

    public static final int dp_135 = 0x7f0600c3;

    public static final int dp_136 = 0x7f0600c4;

    public static final int dp_137 = 0x7f0600c5;

    public static final int dp_138 = 0x7f0600c6;

    public static final int dp_139 = 0x7f0600c7;

    public static final int dp_14 = 0x7f0600c8;

    public static final int dp_140 = 0x7f0600c9;

    public static final int dp_141 = 0x7f0600ca;

    public static final int dp_142 = 0x7f0600cb;

    public static final int dp_143 = 0x7f0600cc;

    public static final int dp_144 = 0x7f0600cd;

    public static final int dp_145 = 0x7f0600ce;

    public static final int dp_146 = 0x7f0600cf;

    public static final int dp_147 = 0x7f0600d0;

    public static final int dp_148 = 0x7f0600d1;

    public static final int dp_149 = 0x7f0600d2;

    public static final int dp_15 = 0x7f0600d3;

    public static final int dp_150 = 0x7f0600d4;

    public static final int dp_151 = 0x7f0600d5;

    public static final int dp_152 = 0x7f0600d6;

    public static final int dp_153 = 0x7f0600d7;

    public static final int dp_154 = 0x7f0600d8;

    public static final int dp_155 = 0x7f0600d9;

    public static final int dp_156 = 0x7f0600da;

    public static final int dp_157 = 0x7f0600db;

    public static final int dp_158 = 0x7f0600dc;

    public static final int dp_159 = 0x7f0600dd;

    public static final int dp_16 = 0x7f0600de;

    public static final int dp_160 = 0x7f0600df;

    public static final int dp_161 = 0x7f0600e0;

    public static final int dp_162 = 0x7f0600e1;

    public static final int dp_163 = 0x7f0600e2;

    public static final int dp_164 = 0x7f0600e3;

    public static final int dp_165 = 0x7f0600e4;

    public static final int dp_166 = 0x7f0600e5;

    public static final int dp_167 = 0x7f0600e6;

    public static final int dp_168 = 0x7f0600e7;

    public static final int dp_169 = 0x7f0600e8;

    public static final int dp_17 = 0x7f0600e9;

    public static final int dp_170 = 0x7f0600ea;

    public static final int dp_171 = 0x7f0600eb;

    public static final int dp_172 = 0x7f0600ec;

    public static final int dp_173 = 0x7f0600ed;

    public static final int dp_174 = 0x7f0600ee;

    public static final int dp_175 = 0x7f0600ef;

    public static final int dp_176 = 0x7f0600f0;

    public static final int dp_177 = 0x7f0600f1;

    public static final int dp_178 = 0x7f0600f2;

    public static final int dp_179 = 0x7f0600f3;

    public static final int dp_18 = 0x7f0600f4;

    public static final int dp_180 = 0x7f0600f5;

    public static final int dp_181 = 0x7f0600f6;

    public static final int dp_182 = 0x7f0600f7;

    public static final int dp_183 = 0x7f0600f8;

    public static final int dp_184 = 0x7f0600f9;

    public static final int dp_185 = 0x7f0600fa;

    public static final int dp_186 = 0x7f0600fb;

    public static final int dp_187 = 0x7f0600fc;

    public static final int dp_188 = 0x7f0600fd;

    public static final int dp_189 = 0x7f0600fe;

    public static final int dp_19 = 0x7f0600ff;

    public static final int dp_190 = 0x7f060100;

    public static final int dp_191 = 0x7f060101;

    public static final int dp_191_25 = 0x7f060102;

    public static final int dp_192 = 0x7f060103;

    public static final int dp_193 = 0x7f060104;

    public static final int dp_194 = 0x7f060105;

    public static final int dp_195 = 0x7f060106;

    public static final int dp_196 = 0x7f060107;

    public static final int dp_197 = 0x7f060108;

    public static final int dp_198 = 0x7f060109;

    public static final int dp_199 = 0x7f06010a;

    public static final int dp_1_5 = 0x7f06010b;

    public static final int dp_2 = 0x7f06010c;

    public static final int dp_20 = 0x7f06010d;

    public static final int dp_200 = 0x7f06010e;

    public static final int dp_201 = 0x7f06010f;

    public static final int dp_202 = 0x7f060110;

    public static final int dp_203 = 0x7f060111;

    public static final int dp_204 = 0x7f060112;

    public static final int dp_205 = 0x7f060113;

    public static final int dp_206 = 0x7f060114;

    public static final int dp_207 = 0x7f060115;

    public static final int dp_208 = 0x7f060116;

    public static final int dp_209 = 0x7f060117;

    public static final int dp_21 = 0x7f060118;

    public static final int dp_210 = 0x7f060119;

    public static final int dp_211 = 0x7f06011a;

    public static final int dp_212 = 0x7f06011b;

    public static final int dp_213 = 0x7f06011c;

    public static final int dp_214 = 0x7f06011d;

    public static final int dp_215 = 0x7f06011e;

    public static final int dp_216 = 0x7f06011f;

    public static final int dp_217 = 0x7f060120;

    public static final int dp_218 = 0x7f060121;

    public static final int dp_219 = 0x7f060122;

    public static final int dp_22 = 0x7f060123;

    public static final int dp_220 = 0x7f060124;

    public static final int dp_221 = 0x7f060125;

    public static final int dp_222 = 0x7f060126;

    public static final int dp_223 = 0x7f060127;

    public static final int dp_224 = 0x7f060128;

    public static final int dp_225 = 0x7f060129;

    public static final int dp_226 = 0x7f06012a;

    public static final int dp_227 = 0x7f06012b;

    public static final int dp_228 = 0x7f06012c;

    public static final int dp_229 = 0x7f06012d;

    public static final int dp_23 = 0x7f06012e;

    public static final int dp_230 = 0x7f06012f;

    public static final int dp_231 = 0x7f060130;

    public static final int dp_232 = 0x7f060131;

    public static final int dp_233 = 0x7f060132;

    public static final int dp_234 = 0x7f060133;

    public static final int dp_235 = 0x7f060134;

    public static final int dp_236 = 0x7f060135;

    public static final int dp_237 = 0x7f060136;

    public static final int dp_238 = 0x7f060137;

    public static final int dp_239 = 0x7f060138;

    public static final int dp_24 = 0x7f060139;

    public static final int dp_240 = 0x7f06013a;

    public static final int dp_241 = 0x7f06013b;

    public static final int dp_242 = 0x7f06013c;

    public static final int dp_243 = 0x7f06013d;

    public static final int dp_244 = 0x7f06013e;

    public static final int dp_245 = 0x7f06013f;

    public static final int dp_246 = 0x7f060140;

    public static final int dp_247 = 0x7f060141;

    public static final int dp_248 = 0x7f060142;

    public static final int dp_249 = 0x7f060143;

    public static final int dp_25 = 0x7f060144;

    public static final int dp_250 = 0x7f060145;

    public static final int dp_251 = 0x7f060146;

    public static final int dp_252 = 0x7f060147;

    public static final int dp_253 = 0x7f060148;

    public static final int dp_254 = 0x7f060149;

    public static final int dp_255 = 0x7f06014a;

    public static final int dp_256 = 0x7f06014b;

    public static final int dp_257 = 0x7f06014c;

    public static final int dp_258 = 0x7f06014d;

    public static final int dp_259 = 0x7f06014e;

    public static final int dp_26 = 0x7f06014f;

    public static final int dp_260 = 0x7f060150;

    public static final int dp_261 = 0x7f060151;

    public static final int dp_262 = 0x7f060152;

    public static final int dp_263 = 0x7f060153;

    public static final int dp_264 = 0x7f060154;

    public static final int dp_265 = 0x7f060155;

    public static final int dp_266 = 0x7f060156;

    public static final int dp_267 = 0x7f060157;

    public static final int dp_268 = 0x7f060158;

    public static final int dp_269 = 0x7f060159;

    public static final int dp_27 = 0x7f06015a;

    public static final int dp_270 = 0x7f06015b;

    public static final int dp_271 = 0x7f06015c;

    public static final int dp_272 = 0x7f06015d;

    public static final int dp_273 = 0x7f06015e;

    public static final int dp_274 = 0x7f06015f;

    public static final int dp_275 = 0x7f060160;

    public static final int dp_276 = 0x7f060161;

    public static final int dp_277 = 0x7f060162;

    public static final int dp_278 = 0x7f060163;

    public static final int dp_279 = 0x7f060164;

    public static final int dp_28 = 0x7f060165;

    public static final int dp_280 = 0x7f060166;

    public static final int dp_281 = 0x7f060167;

    public static final int dp_282 = 0x7f060168;

    public static final int dp_283 = 0x7f060169;

    public static final int dp_284 = 0x7f06016a;

    public static final int dp_285 = 0x7f06016b;

    public static final int dp_286 = 0x7f06016c;

    public static final int dp_287 = 0x7f06016d;

    public static final int dp_288 = 0x7f06016e;

    public static final int dp_289 = 0x7f06016f;

    public static final int dp_29 = 0x7f060170;

    public static final int dp_290 = 0x7f060171;

    public static final int dp_291 = 0x7f060172;

    public static final int dp_292 = 0x7f060173;

    public static final int dp_293 = 0x7f060174;

    public static final int dp_294 = 0x7f060175;

    public static final int dp_295 = 0x7f060176;

    public static final int dp_296 = 0x7f060177;

    public static final int dp_297 = 0x7f060178;

    public static final int dp_298 = 0x7f060179;

    public static final int dp_299 = 0x7f06017a;

    public static final int dp_2_5 = 0x7f06017b;

    public static final int dp_3 = 0x7f06017c;

    public static final int dp_30 = 0x7f06017d;

    public static final int dp_300 = 0x7f06017e;

    public static final int dp_301 = 0x7f06017f;

    public static final int dp_302 = 0x7f060180;

    public static final int dp_303 = 0x7f060181;

    public static final int dp_304 = 0x7f060182;

    public static final int dp_305 = 0x7f060183;

    public static final int dp_306 = 0x7f060184;

    public static final int dp_307 = 0x7f060185;

    public static final int dp_308 = 0x7f060186;

    public static final int dp_309 = 0x7f060187;

    public static final int dp_31 = 0x7f060188;

    public static final int dp_310 = 0x7f060189;

    public static final int dp_311 = 0x7f06018a;

    public static final int dp_312 = 0x7f06018b;

    public static final int dp_313 = 0x7f06018c;

    public static final int dp_314 = 0x7f06018d;

    public static final int dp_315 = 0x7f06018e;

    public static final int dp_316 = 0x7f06018f;

    public static final int dp_317 = 0x7f060190;

    public static final int dp_318 = 0x7f060191;

    public static final int dp_319 = 0x7f060192;

    public static final int dp_32 = 0x7f060193;

    public static final int dp_320 = 0x7f060194;

    public static final int dp_321 = 0x7f060195;

    public static final int dp_322 = 0x7f060196;

    public static final int dp_323 = 0x7f060197;

    public static final int dp_324 = 0x7f060198;

    public static final int dp_325 = 0x7f060199;

    public static final int dp_326 = 0x7f06019a;

    public static final int dp_327 = 0x7f06019b;

    public static final int dp_328 = 0x7f06019c;

    public static final int dp_329 = 0x7f06019d;

    public static final int dp_33 = 0x7f06019e;

    public static final int dp_330 = 0x7f06019f;

    public static final int dp_331 = 0x7f0601a0;

    public static final int dp_332 = 0x7f0601a1;

    public static final int dp_333 = 0x7f0601a2;

    public static final int dp_334 = 0x7f0601a3;

    public static final int dp_335 = 0x7f0601a4;

    public static final int dp_336 = 0x7f0601a5;

    public static final int dp_337 = 0x7f0601a6;

    public static final int dp_338 = 0x7f0601a7;

    public static final int dp_339 = 0x7f0601a8;

    public static final int dp_34 = 0x7f0601a9;

    public static final int dp_340 = 0x7f0601aa;

    public static final int dp_341 = 0x7f0601ab;

    public static final int dp_342 = 0x7f0601ac;

    public static final int dp_343 = 0x7f0601ad;

    public static final int dp_344 = 0x7f0601ae;

    public static final int dp_345 = 0x7f0601af;

    public static final int dp_346 = 0x7f0601b0;

    public static final int dp_347 = 0x7f0601b1;

    public static final int dp_348 = 0x7f0601b2;

    public static final int dp_349 = 0x7f0601b3;

    public static final int dp_35 = 0x7f0601b4;

    public static final int dp_350 = 0x7f0601b5;

    public static final int dp_351 = 0x7f0601b6;

    public static final int dp_352 = 0x7f0601b7;

    public static final int dp_353 = 0x7f0601b8;

    public static final int dp_354 = 0x7f0601b9;

    public static final int dp_355 = 0x7f0601ba;

    public static final int dp_356 = 0x7f0601bb;

    public static final int dp_357 = 0x7f0601bc;

    public static final int dp_358 = 0x7f0601bd;

    public static final int dp_359 = 0x7f0601be;

    public static final int dp_36 = 0x7f0601bf;

    public static final int dp_360 = 0x7f0601c0;

    public static final int dp_365 = 0x7f0601c1;

    public static final int dp_37 = 0x7f0601c2;

    public static final int dp_370 = 0x7f0601c3;

    public static final int dp_376 = 0x7f0601c4;

    public static final int dp_38 = 0x7f0601c5;

    public static final int dp_39 = 0x7f0601c6;

    public static final int dp_3_5 = 0x7f0601c7;

    public static final int dp_4 = 0x7f0601c8;

    public static final int dp_40 = 0x7f0601c9;

    public static final int dp_400 = 0x7f0601ca;

    public static final int dp_41 = 0x7f0601cb;

    public static final int dp_410 = 0x7f0601cc;

    public static final int dp_42 = 0x7f0601cd;

    public static final int dp_422 = 0x7f0601ce;

    public static final int dp_424 = 0x7f0601cf;

    public static final int dp_43 = 0x7f0601d0;

    public static final int dp_44 = 0x7f0601d1;

    public static final int dp_45 = 0x7f0601d2;

    public static final int dp_450 = 0x7f0601d3;

    public static final int dp_46 = 0x7f0601d4;

    public static final int dp_47 = 0x7f0601d5;

    public static final int dp_472 = 0x7f0601d6;

    public static final int dp_48 = 0x7f0601d7;

    public static final int dp_49 = 0x7f0601d8;

    public static final int dp_4_5 = 0x7f0601d9;

    public static final int dp_5 = 0x7f0601da;

    public static final int dp_50 = 0x7f0601db;

    public static final int dp_500 = 0x7f0601dc;

    public static final int dp_51 = 0x7f0601dd;

    public static final int dp_52 = 0x7f0601de;

    public static final int dp_520 = 0x7f0601df;

    public static final int dp_53 = 0x7f0601e0;

    public static final int dp_54 = 0x7f0601e1;

    public static final int dp_55 = 0x7f0601e2;

    public static final int dp_56 = 0x7f0601e3;

    public static final int dp_57 = 0x7f0601e4;

    public static final int dp_58 = 0x7f0601e5;

    public static final int dp_59 = 0x7f0601e6;

    public static final int dp_6 = 0x7f0601e7;

    public static final int dp_60 = 0x7f0601e8;

    public static final int dp_600 = 0x7f0601e9;

    public static final int dp_61 = 0x7f0601ea;

    public static final int dp_62 = 0x7f0601eb;

    public static final int dp_63 = 0x7f0601ec;

    public static final int dp_64 = 0x7f0601ed;

    public static final int dp_640 = 0x7f0601ee;

    public static final int dp_65 = 0x7f0601ef;

    public static final int dp_66 = 0x7f0601f0;

    public static final int dp_67 = 0x7f0601f1;

    public static final int dp_68 = 0x7f0601f2;

    public static final int dp_69 = 0x7f0601f3;

    public static final int dp_7 = 0x7f0601f4;

    public static final int dp_70 = 0x7f0601f5;

    public static final int dp_71 = 0x7f0601f6;

    public static final int dp_72 = 0x7f0601f7;

    public static final int dp_720 = 0x7f0601f8;

    public static final int dp_73 = 0x7f0601f9;

    public static final int dp_74 = 0x7f0601fa;

    public static final int dp_75 = 0x7f0601fb;

    public static final int dp_76 = 0x7f0601fc;

    public static final int dp_77 = 0x7f0601fd;

    public static final int dp_78 = 0x7f0601fe;

    public static final int dp_79 = 0x7f0601ff;

    public static final int dp_7_5 = 0x7f060200;

    public static final int dp_8 = 0x7f060201;

    public static final int dp_80 = 0x7f060202;

    public static final int dp_81 = 0x7f060203;

    public static final int dp_82 = 0x7f060204;

    public static final int dp_83 = 0x7f060205;

    public static final int dp_84 = 0x7f060206;

    public static final int dp_85 = 0x7f060207;

    public static final int dp_86 = 0x7f060208;

    public static final int dp_87 = 0x7f060209;

    public static final int dp_88 = 0x7f06020a;

    public static final int dp_89 = 0x7f06020b;

    public static final int dp_9 = 0x7f06020c;

    public static final int dp_90 = 0x7f06020d;

    public static final int dp_91 = 0x7f06020e;

    public static final int dp_92 = 0x7f06020f;

    public static final int dp_93 = 0x7f060210;

    public static final int dp_94 = 0x7f060211;

    public static final int dp_95 = 0x7f060212;

    public static final int dp_96 = 0x7f060213;

    public static final int dp_97 = 0x7f060214;

    public static final int dp_98 = 0x7f060215;

    public static final int dp_99 = 0x7f060216;

    public static final int sp_10 = 0x7f0603b7;

    public static final int sp_11 = 0x7f0603b8;

    public static final int sp_12 = 0x7f0603b9;

    public static final int sp_13 = 0x7f0603ba;

    public static final int sp_14 = 0x7f0603bb;

    public static final int sp_15 = 0x7f0603bc;

    public static final int sp_16 = 0x7f0603bd;

    public static final int sp_17 = 0x7f0603be;

    public static final int sp_18 = 0x7f0603bf;

    public static final int sp_19 = 0x7f0603c0;

    public static final int sp_20 = 0x7f0603c1;

    public static final int sp_21 = 0x7f0603c2;

    public static final int sp_22 = 0x7f0603c3;

    public static final int sp_23 = 0x7f0603c4;

    public static final int sp_24 = 0x7f0603c5;

    public static final int sp_25 = 0x7f0603c6;

    public static final int sp_28 = 0x7f0603c7;

    public static final int sp_30 = 0x7f0603c8;

    public static final int sp_32 = 0x7f0603c9;

    public static final int sp_34 = 0x7f0603ca;

    public static final int sp_36 = 0x7f0603cb;

    public static final int sp_38 = 0x7f0603cc;

    public static final int sp_40 = 0x7f0603cd;

    public static final int sp_42 = 0x7f0603ce;

    public static final int sp_48 = 0x7f0603cf;

    public static final int sp_6 = 0x7f0603d0;

    public static final int sp_7 = 0x7f0603d1;

    public static final int sp_8 = 0x7f0603d2;

    public static final int sp_9 = 0x7f0603d3;
  }

  public static final class drawable {
    private drawable() {}

    public static final int arrow_down_grey = 0x7f07005e;

    public static final int arrow_up_grey = 0x7f07005f;

    public static final int bg_airline_data_header = 0x7f070062;

    public static final int bg_airline_data_item = 0x7f070063;

    public static final int bg_argyle_repeat = 0x7f070064;

    public static final int bg_button_grey = 0x7f070065;

    public static final int bg_button_yellow = 0x7f070066;

    public static final int bg_calibration_finished = 0x7f070067;

    public static final int bg_calibration_selected = 0x7f070068;

    public static final int bg_calibration_unselected = 0x7f070069;

    public static final int bg_ff0098ea_ff005fd0 = 0x7f07006a;

    public static final int bg_home_b2000000_00000000 = 0x7f07006b;

    public static final int bg_home_blue_button = 0x7f07006c;

    public static final int bg_home_button_blue_stroke = 0x7f07006d;

    public static final int bg_home_button_white_stroke = 0x7f07006e;

    public static final int bg_home_custom_thumb = 0x7f07006f;

    public static final int bg_home_custom_track = 0x7f070070;

    public static final int bg_home_menu_placeholder = 0x7f070071;

    public static final int bg_home_next_button = 0x7f070072;

    public static final int bg_home_title_bar = 0x7f070073;

    public static final int bg_home_vehicle_1 = 0x7f070074;

    public static final int bg_home_vehicle_2 = 0x7f070075;

    public static final int bg_policy_confirm = 0x7f070076;

    public static final int bg_private_policy_pop = 0x7f070077;

    public static final int bg_scroll_bar_thumb = 0x7f070078;

    public static final int bg_stoke_ffd0d0d0_corner_2 = 0x7f070079;

    public static final int bg_vehicle_selection_connection = 0x7f07007a;

    public static final int bg_vehicle_selection_disconnection = 0x7f07007b;

    public static final int bg_weather_cloudy = 0x7f07007c;

    public static final int bg_weather_fine = 0x7f07007d;

    public static final int bg_weather_rain = 0x7f07007e;

    public static final int gif_down_side = 0x7f070091;

    public static final int gif_left_side = 0x7f070092;

    public static final int gif_nose_down_side = 0x7f070093;

    public static final int gif_right_side = 0x7f070094;

    public static final int gif_tail_down_side = 0x7f070095;

    public static final int gif_up_side_down_side = 0x7f070096;

    public static final int ic_1x_speed = 0x7f070097;

    public static final int ic_2x_speed = 0x7f070098;

    public static final int ic_4x_speed = 0x7f070099;

    public static final int ic_8x_speed = 0x7f07009a;

    public static final int ic_aerial_photo = 0x7f07009b;

    public static final int ic_airline_info_bg = 0x7f07009c;

    public static final int ic_arrow_down_black_1 = 0x7f07009d;

    public static final int ic_arrow_down_black_2 = 0x7f07009e;

    public static final int ic_arrow_right_black = 0x7f07009f;

    public static final int ic_arrow_up_white = 0x7f0700a0;

    public static final int ic_back = 0x7f0700a1;

    public static final int ic_battery_bg = 0x7f0700a2;

    public static final int ic_belt_flight = 0x7f0700a3;

    public static final int ic_bg_confirm_area = 0x7f0700a4;

    public static final int ic_blue_play_button = 0x7f0700a5;

    public static final int ic_blue_radio_button_checked = 0x7f0700a6;

    public static final int ic_blue_radio_button_unchecked = 0x7f0700a7;

    public static final int ic_bottom_bg = 0x7f0700a8;

    public static final int ic_bottom_button_bg = 0x7f0700a9;

    public static final int ic_bottom_button_bg_disable = 0x7f0700aa;

    public static final int ic_btn_middle_confirm_bg = 0x7f0700ab;

    public static final int ic_calendar = 0x7f0700ac;

    public static final int ic_checklist_degree = 0x7f0700ad;

    public static final int ic_checklist_green_status = 0x7f0700ae;

    public static final int ic_checklist_grey_status = 0x7f0700af;

    public static final int ic_checklist_red_status = 0x7f0700b0;

    public static final int ic_clock = 0x7f0700b1;

    public static final int ic_close = 0x7f0700b3;

    public static final int ic_close_red = 0x7f0700b4;

    public static final int ic_confirm_bg = 0x7f0700b5;

    public static final int ic_delete = 0x7f0700b6;

    public static final int ic_device_name_edit_bg = 0x7f0700b7;

    public static final int ic_device_return = 0x7f0700b8;

    public static final int ic_dialog_left_btn_bg = 0x7f0700b9;

    public static final int ic_dialog_right_btn_bg = 0x7f0700ba;

    public static final int ic_disconnect_bg = 0x7f0700bb;

    public static final int ic_disconnect_device_bg = 0x7f0700bc;

    public static final int ic_error_yellow = 0x7f0700bd;

    public static final int ic_fly_check_title = 0x7f0700be;

    public static final int ic_grey_play_button = 0x7f0700bf;

    public static final int ic_ground_flight = 0x7f0700c0;

    public static final int ic_home_button_down = 0x7f0700c1;

    public static final int ic_home_button_up = 0x7f0700c2;

    public static final int ic_home_location = 0x7f0700c3;

    public static final int ic_home_menu = 0x7f0700c4;

    public static final int ic_home_status_green = 0x7f0700c5;

    public static final int ic_home_status_red = 0x7f0700c6;

    public static final int ic_import_airline_bg = 0x7f0700c7;

    public static final int ic_land_select_bg = 0x7f0700c9;

    public static final int ic_last_replay = 0x7f0700ca;

    public static final int ic_launcher = 0x7f0700cb;

    public static final int ic_launcher_background = 0x7f0700cc;

    public static final int ic_launcher_foreground = 0x7f0700cd;

    public static final int ic_list_selected = 0x7f0700ce;

    public static final int ic_list_unselect = 0x7f0700cf;

    public static final int ic_location = 0x7f0700d0;

    public static final int ic_minus_btn = 0x7f0700d4;

    public static final int ic_motor_light_off = 0x7f0700d5;

    public static final int ic_motor_light_on = 0x7f0700d6;

    public static final int ic_motor_seek_bar_thumb = 0x7f0700d7;

    public static final int ic_next_blue = 0x7f0700dc;

    public static final int ic_next_replay = 0x7f0700dd;

    public static final int ic_next_white = 0x7f0700de;

    public static final int ic_not_ready_bg = 0x7f0700df;

    public static final int ic_pilot_connected_bg = 0x7f0700e0;

    public static final int ic_pilot_item_bg = 0x7f0700e1;

    public static final int ic_pilot_item_selected = 0x7f0700e2;

    public static final int ic_pilot_mode = 0x7f0700e3;

    public static final int ic_plus = 0x7f0700e4;

    public static final int ic_plus_btn = 0x7f0700e5;

    public static final int ic_pop_dialog_bg = 0x7f0700e6;

    public static final int ic_radio_button_checked = 0x7f0700e7;

    public static final int ic_radio_button_unchecked = 0x7f0700e8;

    public static final int ic_record = 0x7f0700e9;

    public static final int ic_red_point = 0x7f0700ea;

    public static final int ic_refreshing = 0x7f0700eb;

    public static final int ic_refreshing_1 = 0x7f0700ec;

    public static final int ic_refreshing_2 = 0x7f0700ed;

    public static final int ic_refreshing_3 = 0x7f0700ee;

    public static final int ic_return_white = 0x7f0700ef;

    public static final int ic_right_arrow = 0x7f0700f0;

    public static final int ic_rtmp = 0x7f0700f1;

    public static final int ic_satellite_bg = 0x7f0700f2;

    public static final int ic_save = 0x7f0700f3;

    public static final int ic_save_disable = 0x7f0700f4;

    public static final int ic_select_marker_bg = 0x7f0700f5;

    public static final int ic_slide_take_off_bg_1 = 0x7f0700f6;

    public static final int ic_slide_take_off_bg_2 = 0x7f0700f7;

    public static final int ic_slide_take_off_bg_3 = 0x7f0700f8;

    public static final int ic_sort_down = 0x7f0700f9;

    public static final int ic_sort_up = 0x7f0700fa;

    public static final int ic_start = 0x7f0700fb;

    public static final int ic_status_bg = 0x7f0700fc;

    public static final int ic_stop = 0x7f0700fd;

    public static final int ic_takeoff_bg = 0x7f0700fe;

    public static final int ic_tilt_photo = 0x7f0700ff;

    public static final int ic_title_bar_next = 0x7f070100;

    public static final int ic_title_bar_return = 0x7f070101;

    public static final int ic_title_menu_bg = 0x7f070102;

    public static final int ic_triangle_down = 0x7f070103;

    public static final int ic_uploading_cancel_bg = 0x7f070104;

    public static final int ic_used_time_bg = 0x7f070105;

    public static final int ic_warning_btn_bg = 0x7f070106;

    public static final int ic_waypoint_flight = 0x7f070107;

    public static final int ic_waypoint_marker_bg = 0x7f070108;

    public static final int ic_wechat_live = 0x7f070109;

    public static final int ic_wind_speed = 0x7f07010a;

    public static final int ic_working_bg = 0x7f07010b;

    public static final int ic_yellow_point = 0x7f07010c;

    public static final int icon_humidity = 0x7f07010d;

    public static final int layer_list_air_quality = 0x7f07010e;

    public static final int layer_list_calibration_progress_bar = 0x7f07010f;

    public static final int layer_list_camera_shutter = 0x7f070110;

    public static final int layer_list_progress_bar = 0x7f070111;

    public static final int layer_list_seek_bar_progress = 0x7f070112;

    public static final int motor_seek_bar_progress = 0x7f070127;

    public static final int player_seek_bar_progress = 0x7f07013f;

    public static final int selector_blue_radio_button = 0x7f070141;

    public static final int selector_bottom_button = 0x7f070142;

    public static final int selector_image_land = 0x7f070144;

    public static final int selector_image_route = 0x7f070145;

    public static final int selector_image_save = 0x7f070146;

    public static final int selector_image_takeoff = 0x7f070147;

    public static final int selector_motor_light = 0x7f07014a;

    public static final int selector_radio_button = 0x7f07014b;

    public static final int selector_switch_thumb = 0x7f07014c;

    public static final int selector_switch_thumb_checklist = 0x7f07014d;

    public static final int selector_switch_track = 0x7f07014e;

    public static final int selector_switch_track_checklist = 0x7f07014f;

    public static final int selector_take_photo = 0x7f070150;

    public static final int selector_text_enable = 0x7f070151;

    public static final int shape_bg_00000000_cc1e1e1e = 0x7f070152;

    public static final int shape_bg_00000000_corner_8 = 0x7f070153;

    public static final int shape_bg_005fd0_corner_18 = 0x7f070154;

    public static final int shape_bg_009dff_corner_8 = 0x7f070155;

    public static final int shape_bg_06d000_corner_8 = 0x7f070156;

    public static final int shape_bg_14ffffff_corner_28 = 0x7f070157;

    public static final int shape_bg_4d000000_corner_50 = 0x7f070158;

    public static final int shape_bg_4d979797_corner_8 = 0x7f070159;

    public static final int shape_bg_80ffffff_corner_4 = 0x7f07015a;

    public static final int shape_bg_80ffffff_corner_5 = 0x7f07015b;

    public static final int shape_bg_b33c8ce7_corner_5 = 0x7f07015c;

    public static final int shape_bg_bf000000_bottom_corner_8 = 0x7f07015d;

    public static final int shape_bg_bf000000_corner_8 = 0x7f07015e;

    public static final int shape_bg_black_bottom_corner_8 = 0x7f07015f;

    public static final int shape_bg_black_corner_5 = 0x7f070160;

    public static final int shape_bg_black_corner_8 = 0x7f070161;

    public static final int shape_bg_black_left_corner_5 = 0x7f070162;

    public static final int shape_bg_black_right_corner_5 = 0x7f070163;

    public static final int shape_bg_black_top_corner_8 = 0x7f070164;

    public static final int shape_bg_cc000000_corner_5 = 0x7f070165;

    public static final int shape_bg_ff0000_corner_8 = 0x7f070166;

    public static final int shape_bg_ff005fd0_corner_5 = 0x7f070167;

    public static final int shape_bg_ff06d000_corner_50 = 0x7f070168;

    public static final int shape_bg_ff1c96fe_005fd0 = 0x7f070169;

    public static final int shape_bg_ff1c96fe_005fd0_bottom_coner_8 = 0x7f07016a;

    public static final int shape_bg_ff1c96fe_005fd0_top_coner_8 = 0x7f07016b;

    public static final int shape_bg_ff333333_corner_5 = 0x7f07016c;

    public static final int shape_bg_ff527f96_corner_16 = 0x7f07016d;

    public static final int shape_bg_ffc1c1c1_corner_8 = 0x7f07016e;

    public static final int shape_bg_ffeaeaea_corner_18 = 0x7f07016f;

    public static final int shape_bg_ffff9d00_corner_18 = 0x7f070170;

    public static final int shape_bg_white_corner_20 = 0x7f070171;

    public static final int shape_bg_white_corner_8 = 0x7f070172;

    public static final int shape_bg_white_left_corner_5 = 0x7f070173;

    public static final int shape_bg_white_right_corner_5 = 0x7f070174;

    public static final int shape_color_33ffffff_corner_20_bg = 0x7f070175;

    public static final int shape_color_80ededed_corner_5 = 0x7f070176;

    public static final int shape_color_b3ffffff_corner_18_bg = 0x7f070177;

    public static final int shape_color_b3ffffff_corner_8_bg = 0x7f070178;

    public static final int shape_color_bf000000_corner_0088_bg = 0x7f070179;

    public static final int shape_color_f7f7f7_corner_8_bg = 0x7f07017a;

    public static final int shape_color_ff005fd0_corner_8800_bg = 0x7f07017b;

    public static final int shape_color_ff494949_corner_2 = 0x7f07017c;

    public static final int shape_color_ff7e00_corner_8_bg = 0x7f07017d;

    public static final int shape_color_ff949494_corner_2 = 0x7f07017e;

    public static final int shape_color_ffd0d0d0_corner_2 = 0x7f07017f;

    public static final int shape_color_ffe4e4e4_corner_2 = 0x7f070180;

    public static final int shape_color_ffededed_corner_5 = 0x7f070181;

    public static final int shape_point_color_009dff = 0x7f070185;

    public static final int shape_point_color_06d000 = 0x7f070186;

    public static final int shape_point_color_3381c1ff = 0x7f070187;

    public static final int shape_point_color_4d009dff = 0x7f070188;

    public static final int shape_point_color_ff0000 = 0x7f070189;

    public static final int shape_point_color_ffffa900 = 0x7f07018a;

    public static final int shape_point_color_white = 0x7f07018b;

    public static final int shape_progress_bar_bg = 0x7f07018c;

    public static final int shape_progress_bar_white_bg = 0x7f07018d;

    public static final int shape_switch_gray_thumb = 0x7f07018e;

    public static final int shape_switch_gray_track = 0x7f07018f;

    public static final int shape_switch_green_thumb = 0x7f070190;

    public static final int shape_switch_green_track = 0x7f070191;

    public static final int shape_switch_red_thumb = 0x7f070192;

    public static final int shape_switch_red_track = 0x7f070193;
  }

  public static final class id {
    private id() {}

    public static final int amap_common_view = 0x7f090056;

    public static final int auth_list_arrow = 0x7f09005f;

    public static final int auth_list_item_detail = 0x7f090060;

    public static final int auth_list_item_detail_img = 0x7f090061;

    public static final int auth_list_item_detail_list = 0x7f090062;

    public static final int auth_list_item_title = 0x7f090063;

    public static final int auth_list_switch = 0x7f090064;

    public static final int authorization_recycler_view = 0x7f090065;

    public static final int battery_bg = 0x7f09006c;

    public static final int btn_agree = 0x7f090077;

    public static final int btn_auth_set = 0x7f090078;

    public static final int btn_back = 0x7f090079;

    public static final int btn_bottom = 0x7f09007a;

    public static final int btn_down = 0x7f09007b;

    public static final int btn_front = 0x7f09007c;

    public static final int btn_left = 0x7f09007d;

    public static final int btn_middle = 0x7f09007e;

    public static final int btn_not_agree = 0x7f09007f;

    public static final int btn_right = 0x7f090080;

    public static final int btn_top = 0x7f090081;

    public static final int btn_up = 0x7f090082;

    public static final int cl_accel_status = 0x7f09009a;

    public static final int cl_airline_edit = 0x7f09009b;

    public static final int cl_attitude = 0x7f09009c;

    public static final int cl_basic_info = 0x7f09009d;

    public static final int cl_battery_detail = 0x7f09009e;

    public static final int cl_bottom_menu = 0x7f09009f;

    public static final int cl_calibrating = 0x7f0900a0;

    public static final int cl_cancel = 0x7f0900a1;

    public static final int cl_compass_status = 0x7f0900a2;

    public static final int cl_container = 0x7f0900a3;

    public static final int cl_devices_list = 0x7f0900a4;

    public static final int cl_flight_info = 0x7f0900a5;

    public static final int cl_gs_failsafe_action_detail = 0x7f0900a6;

    public static final int cl_high_setting = 0x7f0900a7;

    public static final int cl_home_title_bar = 0x7f0900a8;

    public static final int cl_imu_status = 0x7f0900a9;

    public static final int cl_info = 0x7f0900aa;

    public static final int cl_joystick_left = 0x7f0900ab;

    public static final int cl_joystick_right = 0x7f0900ac;

    public static final int cl_left = 0x7f0900ad;

    public static final int cl_normal = 0x7f0900ae;

    public static final int cl_pilot = 0x7f0900af;

    public static final int cl_pilot_panel = 0x7f0900b0;

    public static final int cl_rc_failsafe_action_detail = 0x7f0900b1;

    public static final int cl_root = 0x7f0900b2;

    public static final int cl_select_live_platform = 0x7f0900b3;

    public static final int cl_set_pull_url = 0x7f0900b4;

    public static final int cl_start = 0x7f0900b5;

    public static final int cl_uploading = 0x7f0900b6;

    public static final int cl_window = 0x7f0900b7;

    public static final int dl_rmv = 0x7f0900e4;

    public static final int edt_alt = 0x7f0900f5;

    public static final int edt_camera_interval = 0x7f0900f6;

    public static final int edt_hold_time = 0x7f0900f7;

    public static final int edt_lat = 0x7f0900f8;

    public static final int edt_lon = 0x7f0900f9;

    public static final int edt_speed = 0x7f0900fa;

    public static final int et_airline_name = 0x7f090101;

    public static final int et_device_name = 0x7f090102;

    public static final int et_ip_input = 0x7f090104;

    public static final int et_max_distance = 0x7f090105;

    public static final int et_max_height = 0x7f090106;

    public static final int et_port_input = 0x7f090107;

    public static final int et_pull_input = 0x7f090108;

    public static final int et_return_height = 0x7f090109;

    public static final int et_rtmp_input = 0x7f09010a;

    public static final int et_time = 0x7f09010b;

    public static final int fl_blur = 0x7f090116;

    public static final int fl_container = 0x7f090117;

    public static final int fl_device_info = 0x7f090118;

    public static final int fl_high_settings_container = 0x7f090119;

    public static final int fl_menu_container = 0x7f09011a;

    public static final int fl_settings_container = 0x7f09011b;

    public static final int fl_video_container = 0x7f09011c;

    public static final int fl_waypoint_list_container = 0x7f09011d;

    public static final int flight_title = 0x7f09011e;

    public static final int head = 0x7f09012f;

    public static final int im_left = 0x7f09013b;

    public static final int item_root = 0x7f09014a;

    public static final int iv_accelerometer = 0x7f09014c;

    public static final int iv_airline_data = 0x7f09014d;

    public static final int iv_all_type_vehicles = 0x7f09014e;

    public static final int iv_arrow_alt_type = 0x7f09014f;

    public static final int iv_arrow_camera_action = 0x7f090150;

    public static final int iv_attitude = 0x7f090151;

    public static final int iv_attitude_panel = 0x7f090152;

    public static final int iv_attitude_point = 0x7f090153;

    public static final int iv_back = 0x7f090154;

    public static final int iv_background_cover = 0x7f090155;

    public static final int iv_battery = 0x7f090156;

    public static final int iv_battery_detail = 0x7f090157;

    public static final int iv_bg = 0x7f090158;

    public static final int iv_border = 0x7f090159;

    public static final int iv_button = 0x7f09015a;

    public static final int iv_button_1 = 0x7f09015b;

    public static final int iv_button_2 = 0x7f09015c;

    public static final int iv_char = 0x7f09015d;

    public static final int iv_check = 0x7f09015e;

    public static final int iv_clear = 0x7f09015f;

    public static final int iv_clear2 = 0x7f090160;

    public static final int iv_close = 0x7f090161;

    public static final int iv_compass = 0x7f090162;

    public static final int iv_compass_gnss_status = 0x7f090163;

    public static final int iv_compass_panel = 0x7f090164;

    public static final int iv_compass_point = 0x7f090165;

    public static final int iv_datalink = 0x7f090166;

    public static final int iv_degree = 0x7f090167;

    public static final int iv_del = 0x7f090168;

    public static final int iv_device_info = 0x7f090169;

    public static final int iv_dot = 0x7f09016a;

    public static final int iv_expand = 0x7f09016b;

    public static final int iv_fan_1 = 0x7f09016c;

    public static final int iv_fan_2 = 0x7f09016d;

    public static final int iv_fan_3 = 0x7f09016e;

    public static final int iv_fan_4 = 0x7f09016f;

    public static final int iv_fan_5 = 0x7f090170;

    public static final int iv_fan_6 = 0x7f090171;

    public static final int iv_flight_total_time = 0x7f090172;

    public static final int iv_flight_total_times = 0x7f090173;

    public static final int iv_gps_power = 0x7f090174;

    public static final int iv_gs_failsafe_action_detail = 0x7f090175;

    public static final int iv_gyroscope = 0x7f090176;

    public static final int iv_high_setting = 0x7f090177;

    public static final int iv_icon = 0x7f090178;

    public static final int iv_import = 0x7f09017a;

    public static final int iv_joystick_bg = 0x7f09017b;

    public static final int iv_joystick_pos = 0x7f09017c;

    public static final int iv_jump_to_arrow = 0x7f09017d;

    public static final int iv_land = 0x7f09017e;

    public static final int iv_last = 0x7f09017f;

    public static final int iv_link_status = 0x7f090181;

    public static final int iv_live_detail = 0x7f090182;

    public static final int iv_logo = 0x7f090184;

    public static final int iv_manual = 0x7f090185;

    public static final int iv_max_distance_description = 0x7f090186;

    public static final int iv_max_height_description = 0x7f090187;

    public static final int iv_menu = 0x7f090188;

    public static final int iv_minus = 0x7f090189;

    public static final int iv_more_setting = 0x7f09018a;

    public static final int iv_motor = 0x7f09018b;

    public static final int iv_motor_all = 0x7f09018c;

    public static final int iv_next = 0x7f09018d;

    public static final int iv_panel = 0x7f09018f;

    public static final int iv_pattern = 0x7f090190;

    public static final int iv_pilot = 0x7f090191;

    public static final int iv_play_speed = 0x7f090192;

    public static final int iv_plus = 0x7f090193;

    public static final int iv_rc_failsafe_action_detail = 0x7f090194;

    public static final int iv_record = 0x7f090195;

    public static final int iv_redo = 0x7f090196;

    public static final int iv_redo2 = 0x7f090197;

    public static final int iv_reduce = 0x7f090198;

    public static final int iv_refresh = 0x7f090199;

    public static final int iv_remote_control = 0x7f09019a;

    public static final int iv_return = 0x7f09019b;

    public static final int iv_route = 0x7f09019c;

    public static final int iv_rtk_or_gps = 0x7f09019d;

    public static final int iv_rtk_power = 0x7f09019e;

    public static final int iv_satellite_level = 0x7f09019f;

    public static final int iv_save = 0x7f0901a0;

    public static final int iv_select = 0x7f0901a1;

    public static final int iv_set_pull_url = 0x7f0901a2;

    public static final int iv_setting = 0x7f0901a3;

    public static final int iv_status = 0x7f0901a4;

    public static final int iv_stop = 0x7f0901a5;

    public static final int iv_take_off = 0x7f0901a6;

    public static final int iv_tip_icon = 0x7f0901a7;

    public static final int iv_title = 0x7f0901a8;

    public static final int iv_title_pic = 0x7f0901a9;

    public static final int iv_tmp = 0x7f0901aa;

    public static final int iv_uav = 0x7f0901ab;

    public static final int iv_uav_arch = 0x7f0901ac;

    public static final int iv_undo = 0x7f0901ad;

    public static final int iv_undo2 = 0x7f0901ae;

    public static final int iv_uploading_close = 0x7f0901af;

    public static final int iv_ux8_lock = 0x7f0901b0;

    public static final int iv_ux8_main = 0x7f0901b1;

    public static final int iv_vehicle_info_left = 0x7f0901b2;

    public static final int iv_vehicle_info_right = 0x7f0901b3;

    public static final int iv_wc = 0x7f0901b4;

    public static final int iv_weather = 0x7f0901b5;

    public static final int line = 0x7f0901bd;

    public static final int line2 = 0x7f0901bf;

    public static final int ll_aerial_photo = 0x7f0901c4;

    public static final int ll_airline_info = 0x7f0901c5;

    public static final int ll_airline_operation = 0x7f0901c6;

    public static final int ll_airline_operation_waypoint = 0x7f0901c7;

    public static final int ll_belt_flight = 0x7f0901c8;

    public static final int ll_button = 0x7f0901c9;

    public static final int ll_camera_angle = 0x7f0901ca;

    public static final int ll_clear_photo_count = 0x7f0901cb;

    public static final int ll_current_uav = 0x7f0901cc;

    public static final int ll_detail = 0x7f0901cd;

    public static final int ll_device_list = 0x7f0901ce;

    public static final int ll_fly_time = 0x7f0901d1;

    public static final int ll_ground_flight = 0x7f0901d2;

    public static final int ll_group = 0x7f0901d3;

    public static final int ll_head = 0x7f0901d4;

    public static final int ll_info = 0x7f0901d5;

    public static final int ll_left = 0x7f0901d6;

    public static final int ll_manual = 0x7f0901d7;

    public static final int ll_next = 0x7f0901d8;

    public static final int ll_no_communication = 0x7f0901d9;

    public static final int ll_player_control = 0x7f0901da;

    public static final int ll_power = 0x7f0901db;

    public static final int ll_progress_button = 0x7f0901dc;

    public static final int ll_root = 0x7f0901dd;

    public static final int ll_route = 0x7f0901de;

    public static final int ll_rtmp = 0x7f0901df;

    public static final int ll_satellite = 0x7f0901e0;

    public static final int ll_seek_bar = 0x7f0901e1;

    public static final int ll_takeoff = 0x7f0901e2;

    public static final int ll_test = 0x7f0901e3;

    public static final int ll_tilt_photo = 0x7f0901e4;

    public static final int ll_tips = 0x7f0901e5;

    public static final int ll_top_menu = 0x7f0901e6;

    public static final int ll_uav_number = 0x7f0901e7;

    public static final int ll_waypoint_flight = 0x7f0901e8;

    public static final int ll_weather = 0x7f0901e9;

    public static final int ll_wechat_video = 0x7f0901ea;

    public static final int lv_warning_list = 0x7f0901f3;

    public static final int n_pitch = 0x7f09022c;

    public static final int n_roll = 0x7f09022d;

    public static final int n_yaw = 0x7f09022e;

    public static final int ndp_count = 0x7f090236;

    public static final int pb_calibration = 0x7f090254;

    public static final int pb_uploading = 0x7f090255;

    public static final int player = 0x7f09025b;

    public static final int point_pilot_status = 0x7f09025c;

    public static final int pressed = 0x7f090260;

    public static final int pv_left = 0x7f090263;

    public static final int pv_right = 0x7f090264;

    public static final int rb_cn_hand = 0x7f090267;

    public static final int rb_jp_hand = 0x7f090268;

    public static final int rb_reverse_jp_hand = 0x7f090269;

    public static final int rb_select = 0x7f09026a;

    public static final int rb_us_hand = 0x7f09026b;

    public static final int recyclerView = 0x7f09026d;

    public static final int ripple = 0x7f090273;

    public static final int rl_all_type_vehicles = 0x7f090274;

    public static final int rl_button = 0x7f090275;

    public static final int rl_device_id = 0x7f090276;

    public static final int rl_height = 0x7f090277;

    public static final int rl_mileage = 0x7f090278;

    public static final int rl_mission_type = 0x7f090279;

    public static final int rl_time = 0x7f09027a;

    public static final int rl_time_length = 0x7f09027b;

    public static final int rootView = 0x7f09027c;

    public static final int root_view = 0x7f09027d;

    public static final int rv_24_hour_weather = 0x7f090280;

    public static final int rv_7_day_weather = 0x7f090281;

    public static final int rv_airlines = 0x7f090282;

    public static final int rv_attitude = 0x7f090283;

    public static final int rv_check = 0x7f090284;

    public static final int rv_checklist = 0x7f090285;

    public static final int rv_device_info = 0x7f090286;

    public static final int rv_fan_control = 0x7f090287;

    public static final int rv_vehicle = 0x7f090288;

    public static final int sb_gc_loss_timeout = 0x7f09028c;

    public static final int sb_low_power_land = 0x7f09028d;

    public static final int sb_low_power_return = 0x7f09028e;

    public static final int sb_low_power_warning = 0x7f09028f;

    public static final int sb_rc_loss_timeout = 0x7f090290;

    public static final int sb_rotate_speed = 0x7f090291;

    public static final int seek_bar = 0x7f0902a3;

    public static final int seek_bar_fly_height = 0x7f0902a4;

    public static final int seek_bar_fly_speed = 0x7f0902a5;

    public static final int seek_bar_land_height = 0x7f0902a6;

    public static final int seek_bar_land_speed = 0x7f0902a7;

    public static final int seek_bar_side_margin = 0x7f0902a8;

    public static final int selected = 0x7f0902aa;

    public static final int sl_container = 0x7f0902b5;

    public static final int sp_alt_type = 0x7f0902bc;

    public static final int sp_camera_action = 0x7f0902bd;

    public static final int sp_return = 0x7f0902be;

    public static final int sv_preview = 0x7f0902dc;

    public static final int sv_root = 0x7f0902dd;

    public static final int sv_video = 0x7f0902de;

    public static final int sw_ai_target_identification = 0x7f0902df;

    public static final int sw_airline_loop = 0x7f0902e0;

    public static final int sw_check = 0x7f0902e1;

    public static final int sw_data_link_interrupt = 0x7f0902e2;

    public static final int sw_max_distance = 0x7f0902e3;

    public static final int sw_max_height = 0x7f0902e4;

    public static final int title_bar = 0x7f09030b;

    public static final int tl_select = 0x7f09030d;

    public static final int tv_24_hour_weather = 0x7f09031a;

    public static final int tv_7_day_weather = 0x7f09031b;

    public static final int tv_accel_calibration = 0x7f09031c;

    public static final int tv_accel_status = 0x7f09031d;

    public static final int tv_action = 0x7f09031e;

    public static final int tv_ai_target_identification = 0x7f09031f;

    public static final int tv_air_quality = 0x7f090320;

    public static final int tv_airline_length = 0x7f090321;

    public static final int tv_airline_name = 0x7f090322;

    public static final int tv_airline_settings = 0x7f090323;

    public static final int tv_airspeed = 0x7f090324;

    public static final int tv_all_type_vehicles = 0x7f090325;

    public static final int tv_alt_m = 0x7f090326;

    public static final int tv_apply_all = 0x7f090327;

    public static final int tv_area = 0x7f090328;

    public static final int tv_battery = 0x7f090329;

    public static final int tv_battery_info = 0x7f09032a;

    public static final int tv_battery_protection = 0x7f09032b;

    public static final int tv_battery_remain = 0x7f09032c;

    public static final int tv_button = 0x7f09032d;

    public static final int tv_calc_times = 0x7f09032e;

    public static final int tv_calibration = 0x7f09032f;

    public static final int tv_calibration_tips = 0x7f090330;

    public static final int tv_camera_angle = 0x7f090331;

    public static final int tv_camera_interval_s = 0x7f090332;

    public static final int tv_can_not_fly = 0x7f090333;

    public static final int tv_cancel = 0x7f090334;

    public static final int tv_cancel_takeoff = 0x7f090335;

    public static final int tv_check_feedback = 0x7f090336;

    public static final int tv_clear_count = 0x7f090337;

    public static final int tv_common = 0x7f090338;

    public static final int tv_compass_calibration = 0x7f090339;

    public static final int tv_compass_status = 0x7f09033a;

    public static final int tv_confirm = 0x7f09033b;

    public static final int tv_content = 0x7f09033c;

    public static final int tv_current_gs_failsafe_action = 0x7f09033d;

    public static final int tv_current_time = 0x7f09033e;

    public static final int tv_current_uav = 0x7f09033f;

    public static final int tv_current_uav_title = 0x7f090340;

    public static final int tv_data_link_interrupt = 0x7f090341;

    public static final int tv_data_link_interrupt_setting = 0x7f090342;

    public static final int tv_date = 0x7f090343;

    public static final int tv_desc = 0x7f090344;

    public static final int tv_description = 0x7f090345;

    public static final int tv_device_id = 0x7f090346;

    public static final int tv_device_name = 0x7f090347;

    public static final int tv_device_status = 0x7f090348;

    public static final int tv_device_status_title = 0x7f090349;

    public static final int tv_device_type = 0x7f09034a;

    public static final int tv_disable = 0x7f09034b;

    public static final int tv_down = 0x7f09034c;

    public static final int tv_error = 0x7f09034d;

    public static final int tv_failsafe_action = 0x7f09034e;

    public static final int tv_flight_total_time_title = 0x7f09034f;

    public static final int tv_fly_distance = 0x7f090350;

    public static final int tv_fly_height = 0x7f090351;

    public static final int tv_fly_height_value = 0x7f090352;

    public static final int tv_fly_speed = 0x7f090353;

    public static final int tv_fly_speed_value = 0x7f090354;

    public static final int tv_forward_overlap = 0x7f090355;

    public static final int tv_forward_overlap_tilt = 0x7f090356;

    public static final int tv_gc_loss_timeout = 0x7f090357;

    public static final int tv_gc_loss_timeout_description = 0x7f090358;

    public static final int tv_gc_loss_timeout_progress = 0x7f090359;

    public static final int tv_gs = 0x7f09035a;

    public static final int tv_gs_failsafe_action = 0x7f09035b;

    public static final int tv_h = 0x7f09035c;

    public static final int tv_height = 0x7f09035d;

    public static final int tv_high_temperature = 0x7f09035e;

    public static final int tv_hover = 0x7f09035f;

    public static final int tv_humidity = 0x7f090360;

    public static final int tv_import_from_device = 0x7f090361;

    public static final int tv_import_from_local = 0x7f090362;

    public static final int tv_imu_calibration = 0x7f090363;

    public static final int tv_imu_status = 0x7f090364;

    public static final int tv_info = 0x7f090365;

    public static final int tv_info_key = 0x7f090366;

    public static final int tv_info_value = 0x7f090367;

    public static final int tv_item = 0x7f090368;

    public static final int tv_jump_to = 0x7f090369;

    public static final int tv_jump_waypoint = 0x7f09036a;

    public static final int tv_km = 0x7f09036b;

    public static final int tv_land = 0x7f09036c;

    public static final int tv_land_height = 0x7f09036d;

    public static final int tv_land_height_value = 0x7f09036e;

    public static final int tv_land_in_place = 0x7f09036f;

    public static final int tv_land_in_place2 = 0x7f090370;

    public static final int tv_land_speed = 0x7f090371;

    public static final int tv_land_speed_value = 0x7f090372;

    public static final int tv_latitude = 0x7f090373;

    public static final int tv_latitude_num = 0x7f090374;

    public static final int tv_left = 0x7f090375;

    public static final int tv_location = 0x7f090376;

    public static final int tv_lockdown = 0x7f090377;

    public static final int tv_longitude = 0x7f090378;

    public static final int tv_longitude_num = 0x7f090379;

    public static final int tv_loop_times = 0x7f09037a;

    public static final int tv_low_power_land = 0x7f09037b;

    public static final int tv_low_power_land_description = 0x7f09037c;

    public static final int tv_low_power_land_progress = 0x7f09037d;

    public static final int tv_low_power_return = 0x7f09037e;

    public static final int tv_low_power_return_description = 0x7f09037f;

    public static final int tv_low_power_return_progress = 0x7f090380;

    public static final int tv_low_power_warning = 0x7f090381;

    public static final int tv_low_power_warning_description = 0x7f090382;

    public static final int tv_low_power_warning_progress = 0x7f090383;

    public static final int tv_low_temperature = 0x7f090384;

    public static final int tv_main_route_angle = 0x7f090385;

    public static final int tv_main_title = 0x7f090386;

    public static final int tv_manual = 0x7f090387;

    public static final int tv_max = 0x7f090388;

    public static final int tv_max_distance = 0x7f090389;

    public static final int tv_max_height = 0x7f09038a;

    public static final int tv_max_tmp = 0x7f09038b;

    public static final int tv_menu_button = 0x7f09038c;

    public static final int tv_mileage = 0x7f09038d;

    public static final int tv_min = 0x7f09038e;

    public static final int tv_min_tmp = 0x7f09038f;

    public static final int tv_mission_type = 0x7f090390;

    public static final int tv_mode = 0x7f090391;

    public static final int tv_mode_logo = 0x7f090392;

    public static final int tv_name = 0x7f090393;

    public static final int tv_next = 0x7f090394;

    public static final int tv_no_communication = 0x7f090395;

    public static final int tv_none = 0x7f090396;

    public static final int tv_normal = 0x7f090397;

    public static final int tv_num_1 = 0x7f090398;

    public static final int tv_num_2 = 0x7f090399;

    public static final int tv_num_3 = 0x7f09039a;

    public static final int tv_num_4 = 0x7f09039b;

    public static final int tv_num_5 = 0x7f09039c;

    public static final int tv_percent = 0x7f09039e;

    public static final int tv_photo_every_distance = 0x7f09039f;

    public static final int tv_photo_every_intervals = 0x7f0903a0;

    public static final int tv_photo_mode = 0x7f0903a1;

    public static final int tv_photos = 0x7f0903a2;

    public static final int tv_pilot_name = 0x7f0903a3;

    public static final int tv_pilot_status = 0x7f0903a4;

    public static final int tv_policy = 0x7f0903a5;

    public static final int tv_power = 0x7f0903a6;

    public static final int tv_private_policy = 0x7f0903a7;

    public static final int tv_progress = 0x7f0903a8;

    public static final int tv_range = 0x7f0903aa;

    public static final int tv_rc = 0x7f0903ab;

    public static final int tv_rc_current_failsafe_action = 0x7f0903ac;

    public static final int tv_rc_failsafe_action = 0x7f0903ad;

    public static final int tv_rc_loss_timeout = 0x7f0903ae;

    public static final int tv_rc_loss_timeout_description = 0x7f0903af;

    public static final int tv_rc_loss_timeout_progress = 0x7f0903b0;

    public static final int tv_refuse = 0x7f0903b1;

    public static final int tv_remain = 0x7f0903b2;

    public static final int tv_remain_value = 0x7f0903b3;

    public static final int tv_return = 0x7f0903b4;

    public static final int tv_return_height = 0x7f0903b5;

    public static final int tv_return_mode = 0x7f0903b6;

    public static final int tv_return_mode_description = 0x7f0903b7;

    public static final int tv_return_to_launch = 0x7f0903b8;

    public static final int tv_return_to_launch2 = 0x7f0903b9;

    public static final int tv_right = 0x7f0903ba;

    public static final int tv_rise_speed = 0x7f0903bb;

    public static final int tv_rotate_speed = 0x7f0903bc;

    public static final int tv_route = 0x7f0903bd;

    public static final int tv_rtl = 0x7f0903be;

    public static final int tv_scale = 0x7f0903c0;

    public static final int tv_select_live_platform = 0x7f0903c1;

    public static final int tv_sensor_status = 0x7f0903c2;

    public static final int tv_set_pull_url = 0x7f0903c3;

    public static final int tv_side_margin = 0x7f0903c4;

    public static final int tv_side_margin_value = 0x7f0903c5;

    public static final int tv_side_overlap = 0x7f0903c6;

    public static final int tv_side_overlap_tilt = 0x7f0903c7;

    public static final int tv_speed_ms = 0x7f0903c8;

    public static final int tv_start = 0x7f0903c9;

    public static final int tv_status = 0x7f0903ca;

    public static final int tv_sub_title = 0x7f0903cb;

    public static final int tv_take_a_photo = 0x7f0903cc;

    public static final int tv_take_off = 0x7f0903cd;

    public static final int tv_take_off_tips = 0x7f0903ce;

    public static final int tv_take_photos_every_time = 0x7f0903cf;

    public static final int tv_take_ten_photos = 0x7f0903d0;

    public static final int tv_temp = 0x7f0903d1;

    public static final int tv_terminate = 0x7f0903d2;

    public static final int tv_time = 0x7f0903d4;

    public static final int tv_time_length = 0x7f0903d5;

    public static final int tv_times = 0x7f0903d6;

    public static final int tv_tip_content = 0x7f0903d7;

    public static final int tv_tips1 = 0x7f0903d8;

    public static final int tv_tips2 = 0x7f0903d9;

    public static final int tv_title = 0x7f0903da;

    public static final int tv_title_total_mileage = 0x7f0903db;

    public static final int tv_tmp = 0x7f0903dc;

    public static final int tv_total_mileage = 0x7f0903dd;

    public static final int tv_total_time = 0x7f0903de;

    public static final int tv_total_time_hour = 0x7f0903df;

    public static final int tv_total_time_min = 0x7f0903e0;

    public static final int tv_total_times_title = 0x7f0903e1;

    public static final int tv_type = 0x7f0903e2;

    public static final int tv_uav_number = 0x7f0903e3;

    public static final int tv_up = 0x7f0903e4;

    public static final int tv_uploading = 0x7f0903e5;

    public static final int tv_used_time = 0x7f0903e6;

    public static final int tv_value = 0x7f0903e7;

    public static final int tv_virtual_fence = 0x7f0903e8;

    public static final int tv_volt = 0x7f0903e9;

    public static final int tv_voltage = 0x7f0903ea;

    public static final int tv_voltage_value = 0x7f0903eb;

    public static final int tv_warning = 0x7f0903ec;

    public static final int tv_warning1 = 0x7f0903ed;

    public static final int tv_warning2 = 0x7f0903ee;

    public static final int tv_warning3 = 0x7f0903ef;

    public static final int tv_warning4 = 0x7f0903f0;

    public static final int tv_waypoint_name = 0x7f0903f1;

    public static final int tv_week_date = 0x7f0903f2;

    public static final int tv_wind_speed = 0x7f0903f3;

    public static final int v_broken_line = 0x7f0903fd;

    public static final int v_grad = 0x7f0903fe;

    public static final int v_ux8 = 0x7f0903ff;

    public static final int view_airline_info = 0x7f090401;

    public static final int view_airline_operation = 0x7f090402;

    public static final int view_airline_operation_waypoint = 0x7f090403;

    public static final int view_arrow = 0x7f090404;

    public static final int view_bg = 0x7f090405;

    public static final int view_blue_bg = 0x7f090406;

    public static final int view_body = 0x7f090407;

    public static final int view_bottom_line = 0x7f090408;

    public static final int view_camera_angle = 0x7f090409;

    public static final int view_camera_shutter = 0x7f09040a;

    public static final int view_device_info = 0x7f09040b;

    public static final int view_divider1 = 0x7f09040c;

    public static final int view_divider2 = 0x7f09040d;

    public static final int view_divider3 = 0x7f09040e;

    public static final int view_flight_info = 0x7f09040f;

    public static final int view_forward_overlap = 0x7f090410;

    public static final int view_forward_overlap_tilt = 0x7f090411;

    public static final int view_head = 0x7f090412;

    public static final int view_line = 0x7f090413;

    public static final int view_line2 = 0x7f090414;

    public static final int view_line3 = 0x7f090415;

    public static final int view_line4 = 0x7f090416;

    public static final int view_line5 = 0x7f090417;

    public static final int view_line_airline_name = 0x7f090418;

    public static final int view_line_camera_angle = 0x7f090419;

    public static final int view_main_route_angle = 0x7f09041a;

    public static final int view_middle_line = 0x7f09041c;

    public static final int view_pilot_panel = 0x7f09041e;

    public static final int view_point = 0x7f09041f;

    public static final int view_route_area = 0x7f090420;

    public static final int view_side_overlap = 0x7f090421;

    public static final int view_side_overlap_tilt = 0x7f090422;

    public static final int view_status_bg = 0x7f090423;

    public static final int view_tilt_select = 0x7f090424;

    public static final int view_top_bg = 0x7f090425;

    public static final int view_top_line = 0x7f090426;

    public static final int view_waypoint_tip = 0x7f09042b;

    public static final int view_weather_broken_line = 0x7f09042c;

    public static final int vp_setting = 0x7f09042f;

    public static final int weather_view = 0x7f090431;

    public static final int weather_window = 0x7f090432;

    public static final int wv_policy = 0x7f090439;

    public static final int wv_privacy_policy = 0x7f09043a;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_authorization = 0x7f0c002d;

    public static final int activity_base_title_bar = 0x7f0c002e;

    public static final int activity_flight = 0x7f0c002f;

    public static final int activity_flight_player = 0x7f0c0030;

    public static final int activity_launch = 0x7f0c0031;

    public static final int activity_main = 0x7f0c0032;

    public static final int activity_privacy_policy = 0x7f0c0033;

    public static final int activity_rtmp = 0x7f0c0034;

    public static final int activity_weather = 0x7f0c0035;

    public static final int authorization_list_item = 0x7f0c0036;

    public static final int base_title_bar = 0x7f0c0037;

    public static final int dialog_airline_uploading = 0x7f0c0049;

    public static final int dialog_battery_setting = 0x7f0c004a;

    public static final int dialog_device_select = 0x7f0c004b;

    public static final int dialog_flight_checklist = 0x7f0c004c;

    public static final int dialog_flight_over = 0x7f0c004d;

    public static final int dialog_gc_setting = 0x7f0c004e;

    public static final int dialog_global_setting = 0x7f0c004f;

    public static final int dialog_land_type = 0x7f0c0050;

    public static final int dialog_live_setting = 0x7f0c0051;

    public static final int dialog_popup_window = 0x7f0c0052;

    public static final int dialog_rc_setting = 0x7f0c0053;

    public static final int dialog_ready_to_take_off = 0x7f0c0054;

    public static final int fragment_actuator_checklist = 0x7f0c0055;

    public static final int fragment_base_aerial_airline_settings = 0x7f0c0056;

    public static final int fragment_base_tilt_airline_settings = 0x7f0c0057;

    public static final int fragment_compass_checklist = 0x7f0c0058;

    public static final int fragment_device_info = 0x7f0c0059;

    public static final int fragment_fpv_setting = 0x7f0c005a;

    public static final int fragment_high_aerial_airline_settings = 0x7f0c005b;

    public static final int fragment_high_tilt_airline_settings = 0x7f0c005c;

    public static final int fragment_home_menu = 0x7f0c005d;

    public static final int fragment_joystick_checklist = 0x7f0c005e;

    public static final int fragment_manual_checklist = 0x7f0c005f;

    public static final int fragment_protection_checklist = 0x7f0c0060;

    public static final int fragment_safety_setting = 0x7f0c0061;

    public static final int fragment_sensor_checklist = 0x7f0c0062;

    public static final int fragment_task_load_checklist = 0x7f0c0063;

    public static final int fragment_waypoint_list = 0x7f0c0064;

    public static final int item_actuator_motor = 0x7f0c0065;

    public static final int item_airline_data = 0x7f0c0066;

    public static final int item_airline_select = 0x7f0c0067;

    public static final int item_attitude_value = 0x7f0c0068;

    public static final int item_checklist = 0x7f0c0069;

    public static final int item_daily_weather = 0x7f0c006a;

    public static final int item_device_info = 0x7f0c006b;

    public static final int item_error_list_adapter = 0x7f0c006c;

    public static final int item_foot_waypoint_list = 0x7f0c006d;

    public static final int item_hourly_weather = 0x7f0c006e;

    public static final int item_list_select = 0x7f0c006f;

    public static final int item_manual_checklist = 0x7f0c0070;

    public static final int item_number_display_panel = 0x7f0c0071;

    public static final int item_pilot_info = 0x7f0c0072;

    public static final int item_spinner = 0x7f0c0073;

    public static final int item_vehicle_selection = 0x7f0c0074;

    public static final int item_waypoint_list = 0x7f0c0075;

    public static final int item_waypoint_wrap = 0x7f0c0076;

    public static final int pop_airline_plan = 0x7f0c00af;

    public static final int pop_authorization_warning = 0x7f0c00b0;

    public static final int pop_calibration_accel = 0x7f0c00b1;

    public static final int pop_calibration_air_speed = 0x7f0c00b2;

    public static final int pop_calibration_compass = 0x7f0c00b3;

    public static final int pop_calibration_imu = 0x7f0c00b4;

    public static final int pop_common_black = 0x7f0c00b5;

    public static final int pop_common_error = 0x7f0c00b6;

    public static final int pop_error_pic = 0x7f0c00b7;

    public static final int pop_fly_check = 0x7f0c00b8;

    public static final int pop_import_airline = 0x7f0c00b9;

    public static final int pop_import_airline_select = 0x7f0c00ba;

    public static final int pop_input_pull_url = 0x7f0c00bb;

    public static final int pop_input_rtmp_address = 0x7f0c00bc;

    public static final int pop_list_select = 0x7f0c00bd;

    public static final int pop_manual = 0x7f0c00be;

    public static final int pop_permission_description = 0x7f0c00bf;

    public static final int pop_private_policy = 0x7f0c00c0;

    public static final int pop_waypoint_wrap = 0x7f0c00c1;

    public static final int view_activity_airline_data = 0x7f0c00d8;

    public static final int view_airline_data_rv_header = 0x7f0c00d9;

    public static final int view_airline_info = 0x7f0c00da;

    public static final int view_airline_operation = 0x7f0c00db;

    public static final int view_airline_operation_2 = 0x7f0c00dc;

    public static final int view_battery_info = 0x7f0c00de;

    public static final int view_calibration_button = 0x7f0c00df;

    public static final int view_empty_header_and_foot = 0x7f0c00e0;

    public static final int view_flight_menu = 0x7f0c00e1;

    public static final int view_flight_player = 0x7f0c00e2;

    public static final int view_joystick_panel = 0x7f0c00e3;

    public static final int view_link_guide = 0x7f0c00e4;

    public static final int view_number_display_panel = 0x7f0c00e5;

    public static final int view_percent_control = 0x7f0c00e6;

    public static final int view_pilot_flight_info = 0x7f0c00e7;

    public static final int view_pilot_panel = 0x7f0c00e8;

    public static final int view_point_middle_length = 0x7f0c00e9;

    public static final int view_private_policy = 0x7f0c00ea;

    public static final int view_tilt_line_select = 0x7f0c00eb;

    public static final int view_toast = 0x7f0c00ec;

    public static final int view_ux8_actuator = 0x7f0c00ed;

    public static final int view_vehicle_selection = 0x7f0c00ee;

    public static final int view_waypoint_marker = 0x7f0c00ef;

    public static final int view_waypoint_tip = 0x7f0c00f0;

    public static final int view_weather_broken_line = 0x7f0c00f1;

    public static final int view_weather_window = 0x7f0c00f2;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int bg_argyle = 0x7f0e0000;

    public static final int bg_home = 0x7f0e0001;

    public static final int bg_home_1 = 0x7f0e0002;

    public static final int bg_home_bottom_slice = 0x7f0e0003;

    public static final int bg_home_link_item = 0x7f0e0004;

    public static final int bg_home_top_slice = 0x7f0e0005;

    public static final int bg_home_vehicle_cover = 0x7f0e0006;

    public static final int bg_sensor_checklist_manual = 0x7f0e0007;

    public static final int ic_actuator_slide_background = 0x7f0e0008;

    public static final int ic_actuator_slide_right = 0x7f0e0009;

    public static final int ic_actuator_slide_slide = 0x7f0e000a;

    public static final int ic_actuator_ux8_fan_1 = 0x7f0e000b;

    public static final int ic_actuator_ux8_fan_2 = 0x7f0e000c;

    public static final int ic_actuator_ux8_main = 0x7f0e000d;

    public static final int ic_attitude_panel = 0x7f0e000e;

    public static final int ic_attitude_point = 0x7f0e000f;

    public static final int ic_back = 0x7f0e0010;

    public static final int ic_battery = 0x7f0e0011;

    public static final int ic_battery_0_30 = 0x7f0e0012;

    public static final int ic_battery_30_70 = 0x7f0e0013;

    public static final int ic_battery_70_100 = 0x7f0e0014;

    public static final int ic_battery_empty = 0x7f0e0015;

    public static final int ic_battery_full = 0x7f0e0016;

    public static final int ic_battery_low = 0x7f0e0017;

    public static final int ic_battery_middle = 0x7f0e0018;

    public static final int ic_bottom_bg = 0x7f0e0019;

    public static final int ic_bottom_bg_left = 0x7f0e001a;

    public static final int ic_bottom_bg_right = 0x7f0e001b;

    public static final int ic_calibrated_bg = 0x7f0e001c;

    public static final int ic_calibrating_bg = 0x7f0e001d;

    public static final int ic_calibration_pilot = 0x7f0e001e;

    public static final int ic_check_error = 0x7f0e001f;

    public static final int ic_check_finish = 0x7f0e0020;

    public static final int ic_check_ok = 0x7f0e0021;

    public static final int ic_check_unfinish = 0x7f0e0022;

    public static final int ic_clear = 0x7f0e0023;

    public static final int ic_clear_disable = 0x7f0e0024;

    public static final int ic_close = 0x7f0e0025;

    public static final int ic_close_round = 0x7f0e0026;

    public static final int ic_collapse = 0x7f0e0027;

    public static final int ic_compass_panel = 0x7f0e0029;

    public static final int ic_compass_point = 0x7f0e002a;

    public static final int ic_connect = 0x7f0e002c;

    public static final int ic_dashboard = 0x7f0e002d;

    public static final int ic_dashboard_disable = 0x7f0e002e;

    public static final int ic_dashboard_pressed = 0x7f0e002f;

    public static final int ic_delete = 0x7f0e0030;

    public static final int ic_device_1 = 0x7f0e0031;

    public static final int ic_device_2 = 0x7f0e0032;

    public static final int ic_device_info = 0x7f0e0033;

    public static final int ic_disconnect_bg = 0x7f0e0034;

    public static final int ic_edit = 0x7f0e0035;

    public static final int ic_end_marker = 0x7f0e0036;

    public static final int ic_expand = 0x7f0e0037;

    public static final int ic_explain = 0x7f0e0038;

    public static final int ic_flight_status_pattern = 0x7f0e0039;

    public static final int ic_flight_total_time = 0x7f0e003a;

    public static final int ic_flight_total_times = 0x7f0e003b;

    public static final int ic_fuzzy_gps_info = 0x7f0e003c;

    public static final int ic_goto_flight = 0x7f0e003d;

    public static final int ic_h = 0x7f0e003e;

    public static final int ic_home_btn_bg = 0x7f0e003f;

    public static final int ic_home_button = 0x7f0e0040;

    public static final int ic_home_logo = 0x7f0e0041;

    public static final int ic_home_menu_menu = 0x7f0e0042;

    public static final int ic_home_menu_selection = 0x7f0e0043;

    public static final int ic_home_uav_1 = 0x7f0e0044;

    public static final int ic_home_uav_number = 0x7f0e0045;

    public static final int ic_import = 0x7f0e0046;

    public static final int ic_joystick = 0x7f0e0047;

    public static final int ic_joystick_pos = 0x7f0e0048;

    public static final int ic_land_disable = 0x7f0e0049;

    public static final int ic_land_enable = 0x7f0e004a;

    public static final int ic_launcher_round = 0x7f0e004b;

    public static final int ic_linked = 0x7f0e004e;

    public static final int ic_list_delete = 0x7f0e004f;

    public static final int ic_list_delete_select = 0x7f0e0050;

    public static final int ic_mobile_gps_info = 0x7f0e0054;

    public static final int ic_more = 0x7f0e0055;

    public static final int ic_motor_1_lock = 0x7f0e0056;

    public static final int ic_motor_1_off = 0x7f0e0057;

    public static final int ic_motor_1_on = 0x7f0e0058;

    public static final int ic_motor_2_lock = 0x7f0e0059;

    public static final int ic_motor_2_off = 0x7f0e005a;

    public static final int ic_motor_2_on = 0x7f0e005b;

    public static final int ic_motor_3_lock = 0x7f0e005c;

    public static final int ic_motor_3_off = 0x7f0e005d;

    public static final int ic_motor_3_on = 0x7f0e005e;

    public static final int ic_motor_4_lock = 0x7f0e005f;

    public static final int ic_motor_4_off = 0x7f0e0060;

    public static final int ic_motor_4_on = 0x7f0e0061;

    public static final int ic_motor_5_lock = 0x7f0e0062;

    public static final int ic_motor_5_off = 0x7f0e0063;

    public static final int ic_motor_5_on = 0x7f0e0064;

    public static final int ic_motor_6_lock = 0x7f0e0065;

    public static final int ic_motor_6_off = 0x7f0e0066;

    public static final int ic_motor_6_on = 0x7f0e0067;

    public static final int ic_motor_all_lock = 0x7f0e0068;

    public static final int ic_motor_all_off = 0x7f0e0069;

    public static final int ic_motor_all_on = 0x7f0e006a;

    public static final int ic_not_calibration_bg = 0x7f0e006b;

    public static final int ic_num_blue_0 = 0x7f0e006c;

    public static final int ic_num_blue_1 = 0x7f0e006d;

    public static final int ic_num_blue_2 = 0x7f0e006e;

    public static final int ic_num_blue_3 = 0x7f0e006f;

    public static final int ic_num_blue_4 = 0x7f0e0070;

    public static final int ic_num_blue_5 = 0x7f0e0071;

    public static final int ic_num_blue_6 = 0x7f0e0072;

    public static final int ic_num_blue_7 = 0x7f0e0073;

    public static final int ic_num_blue_8 = 0x7f0e0074;

    public static final int ic_num_blue_9 = 0x7f0e0075;

    public static final int ic_num_dot = 0x7f0e0076;

    public static final int ic_num_white_0 = 0x7f0e0077;

    public static final int ic_num_white_1 = 0x7f0e0078;

    public static final int ic_num_white_2 = 0x7f0e0079;

    public static final int ic_num_white_3 = 0x7f0e007a;

    public static final int ic_num_white_4 = 0x7f0e007b;

    public static final int ic_num_white_5 = 0x7f0e007c;

    public static final int ic_num_white_6 = 0x7f0e007d;

    public static final int ic_num_white_7 = 0x7f0e007e;

    public static final int ic_num_white_8 = 0x7f0e007f;

    public static final int ic_num_white_9 = 0x7f0e0080;

    public static final int ic_num_white_minus = 0x7f0e0081;

    public static final int ic_num_white_plus = 0x7f0e0082;

    public static final int ic_parachute = 0x7f0e0083;

    public static final int ic_pilot_gif_bg = 0x7f0e0084;

    public static final int ic_pilot_location = 0x7f0e0085;

    public static final int ic_plus = 0x7f0e0086;

    public static final int ic_redo = 0x7f0e0087;

    public static final int ic_redo2 = 0x7f0e0088;

    public static final int ic_redo2_disable = 0x7f0e0089;

    public static final int ic_redo_enable = 0x7f0e008a;

    public static final int ic_reduce = 0x7f0e008b;

    public static final int ic_refresh_white = 0x7f0e008c;

    public static final int ic_return = 0x7f0e008d;

    public static final int ic_return_module = 0x7f0e008e;

    public static final int ic_round = 0x7f0e008f;

    public static final int ic_route_disable = 0x7f0e0090;

    public static final int ic_route_enable = 0x7f0e0091;

    public static final int ic_satellite = 0x7f0e0092;

    public static final int ic_satellite2 = 0x7f0e0093;

    public static final int ic_satellite_empty = 0x7f0e0094;

    public static final int ic_satellite_full = 0x7f0e0095;

    public static final int ic_satellite_low = 0x7f0e0096;

    public static final int ic_satellite_middle = 0x7f0e0097;

    public static final int ic_scrollbar_left = 0x7f0e0098;

    public static final int ic_scrollbar_right = 0x7f0e0099;

    public static final int ic_setting = 0x7f0e009a;

    public static final int ic_setting2 = 0x7f0e009b;

    public static final int ic_sign = 0x7f0e009c;

    public static final int ic_start_marker = 0x7f0e009d;

    public static final int ic_takeoff_disable = 0x7f0e009e;

    public static final int ic_takeoff_enable = 0x7f0e009f;

    public static final int ic_takeoff_module = 0x7f0e00a0;

    public static final int ic_title_bar_refresh = 0x7f0e00a1;

    public static final int ic_title_delete = 0x7f0e00a2;

    public static final int ic_title_logo = 0x7f0e00a3;

    public static final int ic_title_retry = 0x7f0e00a4;

    public static final int ic_title_save = 0x7f0e00a5;

    public static final int ic_u15p_uav = 0x7f0e00a6;

    public static final int ic_uav = 0x7f0e00a7;

    public static final int ic_uav_bottom = 0x7f0e00a8;

    public static final int ic_uav_down_side = 0x7f0e00a9;

    public static final int ic_uav_gps_info = 0x7f0e00aa;

    public static final int ic_uav_left_side = 0x7f0e00ab;

    public static final int ic_uav_link_error = 0x7f0e00ac;

    public static final int ic_uav_nose_down_side = 0x7f0e00ad;

    public static final int ic_uav_right_side = 0x7f0e00ae;

    public static final int ic_uav_tail_down_side = 0x7f0e00af;

    public static final int ic_uav_up_side_down_side = 0x7f0e00b0;

    public static final int ic_undo = 0x7f0e00b1;

    public static final int ic_undo2 = 0x7f0e00b2;

    public static final int ic_undo2_disable = 0x7f0e00b3;

    public static final int ic_undo_enable = 0x7f0e00b4;

    public static final int ic_unknown_uav = 0x7f0e00b5;

    public static final int ic_unlink = 0x7f0e00b6;

    public static final int ic_ux25v2_uav = 0x7f0e00b7;

    public static final int ic_ux8_actuator = 0x7f0e00b8;

    public static final int ic_ux8_locked = 0x7f0e00b9;

    public static final int ic_ux8_preview = 0x7f0e00ba;

    public static final int ic_ux8_uav = 0x7f0e00bb;

    public static final int ic_vehicle_selection_button_closed = 0x7f0e00bc;

    public static final int ic_vehicle_selection_button_opened = 0x7f0e00bd;

    public static final int ic_vehicle_selection_item = 0x7f0e00be;

    public static final int ic_warn_title_pic = 0x7f0e00bf;

    public static final int ic_warning = 0x7f0e00c0;

    public static final int ic_wc_00 = 0x7f0e00c1;

    public static final int ic_wc_01 = 0x7f0e00c2;

    public static final int ic_wc_02 = 0x7f0e00c3;

    public static final int ic_wc_03 = 0x7f0e00c4;

    public static final int ic_wc_06 = 0x7f0e00c5;

    public static final int ic_wc_07 = 0x7f0e00c6;

    public static final int ic_wc_08 = 0x7f0e00c7;

    public static final int ic_wc_09 = 0x7f0e00c8;

    public static final int ic_wc_10 = 0x7f0e00c9;

    public static final int ic_wc_11 = 0x7f0e00ca;

    public static final int ic_wc_12 = 0x7f0e00cb;

    public static final int ic_wc_13 = 0x7f0e00cc;

    public static final int ic_wc_14 = 0x7f0e00cd;

    public static final int ic_wc_15 = 0x7f0e00ce;

    public static final int ic_wc_16 = 0x7f0e00cf;

    public static final int ic_wc_17 = 0x7f0e00d0;

    public static final int ic_wc_301 = 0x7f0e00d1;

    public static final int ic_wc_302 = 0x7f0e00d2;

    public static final int ic_wc_99 = 0x7f0e00d3;

    public static final int ic_weather_bg = 0x7f0e00d4;

    public static final int launch_logo = 0x7f0e00d5;

    public static final int logo_home = 0x7f0e00d6;

    public static final int point_add = 0x7f0e00d7;

    public static final int point_middle = 0x7f0e00d8;

    public static final int point_selected = 0x7f0e00d9;
  }

  public static final class raw {
    private raw() {}

    public static final int low_battery_return = 0x7f100000;

    public static final int low_battery_warning_after = 0x7f100001;

    public static final int low_battery_warning_pre = 0x7f100002;

    public static final int serial_low_battery_warning_after = 0x7f100003;

    public static final int serial_low_battery_warning_pre = 0x7f100004;
  }

  public static final class string {
    private string() {}

    public static final int airline_data = 0x7f11001b;

    public static final int all_type_vehicles = 0x7f11001c;

    public static final int app_name = 0x7f11001e;

    public static final int cancel = 0x7f110026;

    public static final int connecting = 0x7f11002c;

    public static final int connection = 0x7f11002d;

    public static final int default_mileage = 0x7f11002e;

    public static final int device_id = 0x7f11002f;

    public static final int device_status = 0x7f110030;

    public static final int disconnection = 0x7f110031;

    public static final int flight_total_time = 0x7f110036;

    public static final int flight_total_times = 0x7f110037;

    public static final int flying = 0x7f110038;

    public static final int hasConnected = 0x7f110039;

    public static final int height = 0x7f11003a;

    public static final int home_choose_uav = 0x7f11003c;

    public static final int home_current_uav = 0x7f11003d;

    public static final int home_description = 0x7f11003e;

    public static final int home_empty_uav = 0x7f11003f;

    public static final int home_flight_page = 0x7f110040;

    public static final int home_link_guide = 0x7f110041;

    public static final int home_main_title = 0x7f110042;

    public static final int home_no_communication = 0x7f110043;

    public static final int home_placeholder = 0x7f110044;

    public static final int home_sub_title = 0x7f110045;

    public static final int km = 0x7f110048;

    public static final int latest_link = 0x7f110049;

    public static final int link_button = 0x7f11004a;

    public static final int link_error = 0x7f11004b;

    public static final int link_failure = 0x7f11004c;

    public static final int link_searching = 0x7f11004d;

    public static final int link_tips_1 = 0x7f11004e;

    public static final int link_tips_2 = 0x7f11004f;

    public static final int link_title = 0x7f110050;

    public static final int mileage = 0x7f11007e;

    public static final int mission_type = 0x7f11007f;

    public static final int normal = 0x7f1100a4;

    public static final int retry = 0x7f1100aa;

    public static final int selection_title = 0x7f1100ac;

    public static final int str_24_hour_weather = 0x7f1100bf;

    public static final int str_7_day_weather = 0x7f1100c0;

    public static final int str_absolute_alt = 0x7f1100c1;

    public static final int str_accel_calibration = 0x7f1100c2;

    public static final int str_accel_calibration_cancel = 0x7f1100c3;

    public static final int str_accel_calibration_down_side = 0x7f1100c4;

    public static final int str_accel_calibration_failed = 0x7f1100c5;

    public static final int str_accel_calibration_finished = 0x7f1100c6;

    public static final int str_accel_calibration_left_side = 0x7f1100c7;

    public static final int str_accel_calibration_nose_down_side = 0x7f1100c8;

    public static final int str_accel_calibration_right_side = 0x7f1100c9;

    public static final int str_accel_calibration_tail_down_side = 0x7f1100ca;

    public static final int str_accel_calibration_up_side_down_side = 0x7f1100cb;

    public static final int str_accel_status = 0x7f1100cc;

    public static final int str_actuator = 0x7f1100cd;

    public static final int str_actuator_check = 0x7f1100ce;

    public static final int str_actuator_slide = 0x7f1100cf;

    public static final int str_aerial_photo = 0x7f1100d0;

    public static final int str_agree_and_continue = 0x7f1100d1;

    public static final int str_ai_target_identification = 0x7f1100d2;

    public static final int str_air_speed_calibration = 0x7f1100d3;

    public static final int str_air_speed_calibration_cancel = 0x7f1100d4;

    public static final int str_air_speed_calibration_failed = 0x7f1100d5;

    public static final int str_air_speed_calibration_finished = 0x7f1100d6;

    public static final int str_air_speed_calibration_tip1 = 0x7f1100d7;

    public static final int str_air_speed_calibration_tip2 = 0x7f1100d8;

    public static final int str_airline_length = 0x7f1100d9;

    public static final int str_airline_loop = 0x7f1100da;

    public static final int str_airline_name = 0x7f1100db;

    public static final int str_airline_overlap = 0x7f1100dc;

    public static final int str_airline_point = 0x7f1100dd;

    public static final int str_airline_setting = 0x7f1100de;

    public static final int str_airspeed = 0x7f1100df;

    public static final int str_alt_type = 0x7f1100e0;

    public static final int str_app_version = 0x7f1100e1;

    public static final int str_apply = 0x7f1100e2;

    public static final int str_apply_for_all = 0x7f1100e3;

    public static final int str_armed = 0x7f1100e4;

    public static final int str_authorization = 0x7f1100e5;

    public static final int str_authorization_setting = 0x7f1100e6;

    public static final int str_authorization_switch_warning = 0x7f1100e7;

    public static final int str_backward = 0x7f1100e8;

    public static final int str_battery = 0x7f1100e9;

    public static final int str_battery_info = 0x7f1100ea;

    public static final int str_battery_protection = 0x7f1100eb;

    public static final int str_battery_remain = 0x7f1100ec;

    public static final int str_battery_serial_no = 0x7f1100ed;

    public static final int str_battery_voltage = 0x7f1100ee;

    public static final int str_belt_flight = 0x7f1100ef;

    public static final int str_calc_times = 0x7f1100f0;

    public static final int str_calibrating = 0x7f1100f1;

    public static final int str_calibration = 0x7f1100f2;

    public static final int str_calibration_finished = 0x7f1100f3;

    public static final int str_camera_action = 0x7f1100f4;

    public static final int str_camera_angle = 0x7f1100f5;

    public static final int str_camera_interval = 0x7f1100f6;

    public static final int str_camera_serial_no = 0x7f1100f7;

    public static final int str_can_not_fly = 0x7f1100f8;

    public static final int str_cancel = 0x7f1100f9;

    public static final int str_check_result = 0x7f1100fa;

    public static final int str_clear = 0x7f1100fb;

    public static final int str_clear2 = 0x7f1100fc;

    public static final int str_clear_photo_count = 0x7f1100fd;

    public static final int str_clear_pos_count = 0x7f1100fe;

    public static final int str_click_map_set_waypoint = 0x7f1100ff;

    public static final int str_close_take_photo = 0x7f110100;

    public static final int str_common = 0x7f110101;

    public static final int str_compass_calibration = 0x7f110102;

    public static final int str_compass_calibration_another_side = 0x7f110103;

    public static final int str_compass_calibration_cancel = 0x7f110104;

    public static final int str_compass_calibration_down_side = 0x7f110105;

    public static final int str_compass_calibration_failed = 0x7f110106;

    public static final int str_compass_calibration_finished = 0x7f110107;

    public static final int str_compass_calibration_left_side = 0x7f110108;

    public static final int str_compass_calibration_nose_down_side = 0x7f110109;

    public static final int str_compass_calibration_right_side = 0x7f11010a;

    public static final int str_compass_calibration_tail_down_side = 0x7f11010b;

    public static final int str_compass_calibration_up_side_down_side = 0x7f11010c;

    public static final int str_compass_calibration_warning1 = 0x7f11010d;

    public static final int str_compass_calibration_warning2 = 0x7f11010e;

    public static final int str_compass_channel_1 = 0x7f11010f;

    public static final int str_compass_channel_2 = 0x7f110110;

    public static final int str_compass_current_yaw = 0x7f110111;

    public static final int str_compass_gnss_status = 0x7f110112;

    public static final int str_compass_status = 0x7f110113;

    public static final int str_compass_tips1 = 0x7f110114;

    public static final int str_compass_tips2 = 0x7f110115;

    public static final int str_compass_yaw = 0x7f110116;

    public static final int str_completed = 0x7f110117;

    public static final int str_confirm = 0x7f110118;

    public static final int str_confirm2 = 0x7f110119;

    public static final int str_confirm_area = 0x7f11011a;

    public static final int str_confirm_unlock = 0x7f11011b;

    public static final int str_continue = 0x7f11011c;

    public static final int str_data_link_interrupt_protection = 0x7f11011d;

    public static final int str_delete = 0x7f11011e;

    public static final int str_delete_all_waypoint = 0x7f11011f;

    public static final int str_delete_now_airline = 0x7f110120;

    public static final int str_design = 0x7f110121;

    public static final int str_design_flight_route = 0x7f110122;

    public static final int str_device_disconnect = 0x7f110123;

    public static final int str_device_info = 0x7f110124;

    public static final int str_device_name = 0x7f110125;

    public static final int str_device_select = 0x7f110126;

    public static final int str_device_type = 0x7f110127;

    public static final int str_disable = 0x7f110128;

    public static final int str_disconnect_behavior = 0x7f110129;

    public static final int str_disconnect_behavior_description = 0x7f11012a;

    public static final int str_disconnect_device = 0x7f11012b;

    public static final int str_download_failed_and_retry = 0x7f11012c;

    public static final int str_download_success = 0x7f11012d;

    public static final int str_downloading = 0x7f11012e;

    public static final int str_error_device = 0x7f11012f;

    public static final int str_failsafe_action = 0x7f110130;

    public static final int str_fall = 0x7f110131;

    public static final int str_finish_check_warning = 0x7f110132;

    public static final int str_flight_checklist = 0x7f110133;

    public static final int str_flight_configure = 0x7f110134;

    public static final int str_fly_check = 0x7f110135;

    public static final int str_fly_height = 0x7f110136;

    public static final int str_fly_speed = 0x7f110137;

    public static final int str_flying = 0x7f110138;

    public static final int str_flying2 = 0x7f110139;

    public static final int str_forward = 0x7f11013a;

    public static final int str_forward_overlap = 0x7f11013b;

    public static final int str_forward_overlap_tilt = 0x7f11013c;

    public static final int str_fpv_setting = 0x7f11013d;

    public static final int str_gc_failsafe_action = 0x7f11013e;

    public static final int str_gc_loss_timeout = 0x7f11013f;

    public static final int str_gc_loss_timeout_description = 0x7f110140;

    public static final int str_geofence_action = 0x7f110141;

    public static final int str_gnss_yaw = 0x7f110142;

    public static final int str_go_to_finish = 0x7f110143;

    public static final int str_gps_error = 0x7f110144;

    public static final int str_gps_status = 0x7f110145;

    public static final int str_gps_weak = 0x7f110146;

    public static final int str_ground_flight = 0x7f110147;

    public static final int str_ground_station = 0x7f110148;

    public static final int str_high_setting = 0x7f110149;

    public static final int str_hover = 0x7f11014a;

    public static final int str_i_know = 0x7f11014b;

    public static final int str_if_apply_for_all_waypoints = 0x7f11014c;

    public static final int str_import_from_device = 0x7f11014d;

    public static final int str_import_from_local = 0x7f11014e;

    public static final int str_imu_calibration = 0x7f11014f;

    public static final int str_imu_calibration_cancel = 0x7f110150;

    public static final int str_imu_calibration_failed = 0x7f110151;

    public static final int str_imu_calibration_finished = 0x7f110152;

    public static final int str_imu_calibration_warning1 = 0x7f110153;

    public static final int str_imu_calibration_warning2 = 0x7f110154;

    public static final int str_imu_status = 0x7f110155;

    public static final int str_is_stop_airline_task = 0x7f110156;

    public static final int str_joystick_cn_hand = 0x7f110157;

    public static final int str_joystick_jp_hand = 0x7f110158;

    public static final int str_joystick_reverse_jp_hand = 0x7f110159;

    public static final int str_joystick_tips = 0x7f11015a;

    public static final int str_joystick_us_hand = 0x7f11015b;

    public static final int str_jump_to = 0x7f11015c;

    public static final int str_land = 0x7f11015d;

    public static final int str_land_height = 0x7f11015e;

    public static final int str_land_in_place = 0x7f11015f;

    public static final int str_land_in_place2 = 0x7f110160;

    public static final int str_land_in_place_tips = 0x7f110161;

    public static final int str_land_speed = 0x7f110162;

    public static final int str_landing = 0x7f110163;

    public static final int str_latitude = 0x7f110164;

    public static final int str_left_shift = 0x7f110165;

    public static final int str_live = 0x7f110166;

    public static final int str_live_setting = 0x7f110167;

    public static final int str_lockdown = 0x7f110168;

    public static final int str_longitude = 0x7f110169;

    public static final int str_loop_times = 0x7f11016a;

    public static final int str_low_power_land = 0x7f11016b;

    public static final int str_low_power_land_description = 0x7f11016c;

    public static final int str_low_power_return = 0x7f11016d;

    public static final int str_low_power_return_description = 0x7f11016e;

    public static final int str_low_power_return_message = 0x7f11016f;

    public static final int str_low_power_warning = 0x7f110170;

    public static final int str_low_power_warning_after_message = 0x7f110171;

    public static final int str_low_power_warning_description = 0x7f110172;

    public static final int str_low_power_warning_pre_message = 0x7f110173;

    public static final int str_main_route_angle = 0x7f110174;

    public static final int str_manual = 0x7f110175;

    public static final int str_manual_check = 0x7f110176;

    public static final int str_manual_check_1 = 0x7f110177;

    public static final int str_manual_check_2 = 0x7f110178;

    public static final int str_manual_check_3 = 0x7f110179;

    public static final int str_manual_check_4 = 0x7f11017a;

    public static final int str_manual_check_5 = 0x7f11017b;

    public static final int str_manual_check_6 = 0x7f11017c;

    public static final int str_manual_check_7 = 0x7f11017d;

    public static final int str_manual_check_8 = 0x7f11017e;

    public static final int str_manual_check_9 = 0x7f11017f;

    public static final int str_manual_check_tip = 0x7f110180;

    public static final int str_max = 0x7f110181;

    public static final int str_max_distance = 0x7f110182;

    public static final int str_max_height = 0x7f110183;

    public static final int str_min = 0x7f110184;

    public static final int str_motor_speed = 0x7f110185;

    public static final int str_none_action = 0x7f110186;

    public static final int str_normal = 0x7f110187;

    public static final int str_not_agree = 0x7f110188;

    public static final int str_not_ready_to_fly = 0x7f110189;

    public static final int str_nothing = 0x7f11018a;

    public static final int str_one_key_setting = 0x7f11018b;

    public static final int str_one_step_calibration = 0x7f11018c;

    public static final int str_open_take_photo = 0x7f11018d;

    public static final int str_over = 0x7f11018e;

    public static final int str_photo = 0x7f11018f;

    public static final int str_photo_every_distance = 0x7f110190;

    public static final int str_photo_every_intervals = 0x7f110191;

    public static final int str_photo_mode = 0x7f110192;

    public static final int str_photoing = 0x7f110193;

    public static final int str_photos_count = 0x7f110194;

    public static final int str_pilot_firmware = 0x7f110195;

    public static final int str_pilot_serial_no = 0x7f110196;

    public static final int str_pilot_warning_can_not_work = 0x7f110197;

    public static final int str_pitch = 0x7f110198;

    public static final int str_please_connect_device = 0x7f110199;

    public static final int str_prepare = 0x7f11019a;

    public static final int str_private_policy = 0x7f11019b;

    public static final int str_private_policy2 = 0x7f11019c;

    public static final int str_protection_function = 0x7f11019d;

    public static final int str_pull_url = 0x7f11019e;

    public static final int str_rc_failsafe_action = 0x7f11019f;

    public static final int str_rc_loss_timeout = 0x7f1101a0;

    public static final int str_rc_loss_timeout_description = 0x7f1101a1;

    public static final int str_read_and_agree = 0x7f1101a2;

    public static final int str_ready_to_fly = 0x7f1101a3;

    public static final int str_ready_to_take_off = 0x7f1101a4;

    public static final int str_ready_to_take_off_tips = 0x7f1101a5;

    public static final int str_refuse = 0x7f1101a6;

    public static final int str_regain = 0x7f1101a7;

    public static final int str_relative_alt = 0x7f1101a8;

    public static final int str_remote_control = 0x7f1101a9;

    public static final int str_remote_control_firmware = 0x7f1101aa;

    public static final int str_rest_time = 0x7f1101ab;

    public static final int str_retry = 0x7f1101ac;

    public static final int str_return_height = 0x7f1101ad;

    public static final int str_return_mode = 0x7f1101ae;

    public static final int str_return_mode_description = 0x7f1101af;

    public static final int str_return_to_launch = 0x7f1101b0;

    public static final int str_returning = 0x7f1101b1;

    public static final int str_right_shift = 0x7f1101b2;

    public static final int str_rise = 0x7f1101b3;

    public static final int str_rocker_status = 0x7f1101b4;

    public static final int str_roll = 0x7f1101b5;

    public static final int str_rotate_speed = 0x7f1101b6;

    public static final int str_rtl_height = 0x7f1101b7;

    public static final int str_rtmp = 0x7f1101b8;

    public static final int str_rtmp_address = 0x7f1101b9;

    public static final int str_safety_func = 0x7f1101ba;

    public static final int str_safety_setting = 0x7f1101bb;

    public static final int str_save = 0x7f1101bc;

    public static final int str_save_airline = 0x7f1101bd;

    public static final int str_save_airline_and_exit = 0x7f1101be;

    public static final int str_select_airline_plan_way = 0x7f1101bf;

    public static final int str_select_live_platform = 0x7f1101c0;

    public static final int str_sensor_accelerometer = 0x7f1101c1;

    public static final int str_sensor_airspeed = 0x7f1101c2;

    public static final int str_sensor_datalink = 0x7f1101c3;

    public static final int str_sensor_gps = 0x7f1101c4;

    public static final int str_sensor_gyroscope = 0x7f1101c5;

    public static final int str_sensor_manual_check = 0x7f1101c6;

    public static final int str_sensor_remote_control = 0x7f1101c7;

    public static final int str_sensor_rtk = 0x7f1101c8;

    public static final int str_sensor_status = 0x7f1101c9;

    public static final int str_sensor_system_check = 0x7f1101ca;

    public static final int str_serial_low_power_warning = 0x7f1101cb;

    public static final int str_serial_low_power_warning_after_message = 0x7f1101cc;

    public static final int str_serial_low_power_warning_pre_message = 0x7f1101cd;

    public static final int str_set_pull_url = 0x7f1101ce;

    public static final int str_show_all = 0x7f1101cf;

    public static final int str_side_margin = 0x7f1101d0;

    public static final int str_slide_overlap = 0x7f1101d1;

    public static final int str_slide_overlap_tilt = 0x7f1101d2;

    public static final int str_speed = 0x7f1101d3;

    public static final int str_start = 0x7f1101d4;

    public static final int str_start_living = 0x7f1101d5;

    public static final int str_stop = 0x7f1101d6;

    public static final int str_stop_living = 0x7f1101d7;

    public static final int str_stop_take_photos = 0x7f1101d8;

    public static final int str_straight_return = 0x7f1101d9;

    public static final int str_straight_return_tips = 0x7f1101da;

    public static final int str_stream_pull_setting = 0x7f1101db;

    public static final int str_take_a_photo = 0x7f1101dc;

    public static final int str_take_off = 0x7f1101dd;

    public static final int str_take_phone_distance_interval = 0x7f1101de;

    public static final int str_take_phone_time_interval = 0x7f1101df;

    public static final int str_take_photos_every_time = 0x7f1101e0;

    public static final int str_take_photos_interval = 0x7f1101e1;

    public static final int str_take_ten_photos = 0x7f1101e2;

    public static final int str_task_load = 0x7f1101e3;

    public static final int str_terminate = 0x7f1101e4;

    public static final int str_tilt_photo = 0x7f1101e5;

    public static final int str_turn_left = 0x7f1101e6;

    public static final int str_turn_right = 0x7f1101e7;

    public static final int str_unlock_warn = 0x7f1101e8;

    public static final int str_upload_airline = 0x7f1101e9;

    public static final int str_upload_failed_and_retry = 0x7f1101ea;

    public static final int str_upload_success = 0x7f1101eb;

    public static final int str_uploading = 0x7f1101ec;

    public static final int str_used_time = 0x7f1101ed;

    public static final int str_virtual_fence = 0x7f1101ee;

    public static final int str_wait = 0x7f1101ef;

    public static final int str_warning = 0x7f1101f0;

    public static final int str_waypoint_flight = 0x7f1101f1;

    public static final int str_waypoint_hold_time = 0x7f1101f2;

    public static final int str_wechat_live = 0x7f1101f3;

    public static final int str_working = 0x7f1101f4;

    public static final int str_yaw = 0x7f1101f5;

    public static final int time = 0x7f1101f6;

    public static final int time_length = 0x7f1101f7;

    public static final int total_mileage = 0x7f1101f8;

    public static final int vehicle_device_id = 0x7f1101f9;

    public static final int zero = 0x7f110200;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme = 0x7f120009;

    public static final int FragmentAnim = 0x7f120117;

    public static final int TabLayoutTextSize = 0x7f12016b;

    public static final int Theme_PilotPro = 0x7f120242;
  }

  public static final class styleable {
    private styleable() {}

    public static final int FixedEditText_fixedText = 0;

    public static final int FixedEditText_fixedTextColor = 1;

    public static final int FixedEditText_fixedTextGravity = 2;

    public static final int FoldLineProgressView_backgroundColor = 0;

    public static final int FoldLineProgressView_cornerRadius = 1;

    public static final int FoldLineProgressView_maxProgress = 2;

    public static final int FoldLineProgressView_progressColor = 3;

    public static final int FoldLineProgressView_progressEndColor = 4;

    public static final int FoldLineProgressView_progressStartColor = 5;

    public static final int FoldLineProgressView_strokeWidth = 6;

    public static final int ScrollerImageView_autoScroller = 0;

    public static final int ScrollerImageView_scrollerImage = 1;

    public static final int SensorSelectButton_image = 0;

    public static final int ShadowLayout_clickable = 0;

    public static final int ShadowLayout_hl_angle = 1;

    public static final int ShadowLayout_hl_bindTextView = 2;

    public static final int ShadowLayout_hl_centerColor = 3;

    public static final int ShadowLayout_hl_cornerRadius = 4;

    public static final int ShadowLayout_hl_cornerRadius_leftBottom = 5;

    public static final int ShadowLayout_hl_cornerRadius_leftTop = 6;

    public static final int ShadowLayout_hl_cornerRadius_rightBottom = 7;

    public static final int ShadowLayout_hl_cornerRadius_rightTop = 8;

    public static final int ShadowLayout_hl_endColor = 9;

    public static final int ShadowLayout_hl_layoutBackground = 10;

    public static final int ShadowLayout_hl_layoutBackground_clickFalse = 11;

    public static final int ShadowLayout_hl_layoutBackground_true = 12;

    public static final int ShadowLayout_hl_shadowColor = 13;

    public static final int ShadowLayout_hl_shadowHidden = 14;

    public static final int ShadowLayout_hl_shadowHiddenBottom = 15;

    public static final int ShadowLayout_hl_shadowHiddenLeft = 16;

    public static final int ShadowLayout_hl_shadowHiddenRight = 17;

    public static final int ShadowLayout_hl_shadowHiddenTop = 18;

    public static final int ShadowLayout_hl_shadowLimit = 19;

    public static final int ShadowLayout_hl_shadowOffsetX = 20;

    public static final int ShadowLayout_hl_shadowOffsetY = 21;

    public static final int ShadowLayout_hl_shadowSymmetry = 22;

    public static final int ShadowLayout_hl_shapeMode = 23;

    public static final int ShadowLayout_hl_startColor = 24;

    public static final int ShadowLayout_hl_strokeColor = 25;

    public static final int ShadowLayout_hl_strokeColor_true = 26;

    public static final int ShadowLayout_hl_strokeWith = 27;

    public static final int ShadowLayout_hl_stroke_dashGap = 28;

    public static final int ShadowLayout_hl_stroke_dashWidth = 29;

    public static final int ShadowLayout_hl_text = 30;

    public static final int ShadowLayout_hl_textColor = 31;

    public static final int ShadowLayout_hl_textColor_true = 32;

    public static final int ShadowLayout_hl_text_true = 33;

    public static final int[] FixedEditText = {
        0x7f0301ad, 0x7f0301ae, 0x7f0301af
    };

    public static final int[] FoldLineProgressView = {
        0x7f030053, 0x7f030132, 0x7f0302f0, 0x7f03035d,
        0x7f03035e, 0x7f03035f, 0x7f0303f7
    };

    public static final int[] ScrollerImageView = {
        0x7f03004b, 0x7f03037f
    };

    public static final int[] SensorSelectButton = {
        0x7f03022a
    };

    public static final int[] ShadowLayout = {
        0x7f0300d2, 0x7f0301f0, 0x7f0301f1, 0x7f0301f2,
        0x7f0301f3, 0x7f0301f4, 0x7f0301f5, 0x7f0301f6,
        0x7f0301f7, 0x7f0301f8, 0x7f0301f9, 0x7f0301fa,
        0x7f0301fb, 0x7f0301fc, 0x7f0301fd, 0x7f0301fe,
        0x7f0301ff, 0x7f030200, 0x7f030201, 0x7f030202,
        0x7f030203, 0x7f030204, 0x7f030205, 0x7f030206,
        0x7f030207, 0x7f030208, 0x7f030209, 0x7f03020a,
        0x7f03020b, 0x7f03020c, 0x7f03020d, 0x7f03020e,
        0x7f03020f, 0x7f030210
    };
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    public static final int device_filter = 0x7f140002;
  }
}
