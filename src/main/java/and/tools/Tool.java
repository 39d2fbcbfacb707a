/*
 * Static drawing helpers on an Android Canvas: anchored text, bitmaps, rectangles, digit strips
 * and sub-regions of a bitmap. getAnchorXY turns an anchor code plus a width and height into an
 * offset, which drawString and drawBitmap add to the requested point. drawRegion reads its own
 * anchor bit flags and is the per-glyph primitive every drawNum variant calls. drawRegion and
 * clipRect push canvas state with save; drawRegion pops it itself, clipRect leaves the pop to the
 * caller. The wrapping drawString uses the shared static contains list as scratch.
 */
package and.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Vector;

public class Tool {	
	
	public static int framenum = 0;	
	public static Vector<String> pvMessDebug_L = new Vector<String>();
	public static Vector<String> pvMessDebug_R = new Vector<String>();
	/**
	 * Scratch rows for the wrapping drawString; it is cleared after each draw, so rows never carry
	 * over between calls.
	 */
	public static Vector<String> contains = new Vector<String>();
    
	/**
	 * 根據锚点计算坐标偏移量
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @param anchor
	 * @return
	 */
	public static int[] getAnchorXY(int x, int y, int w, int h, int anchor) {
		// Returns offsets to add to the point, not absolute coordinates; x and y do not enter the
		// result. Codes outside the seven cases leave {0, 0}, i.e. top-left. E.g. anchor 17 with w
		// 100 gives {-50, 0}.
		int[] dwh = new int[2];
		switch (anchor) {
		/* 左上角	*/
		case 20:
			dwh[0] = 0;
			dwh[1] = 0;
			break;
			
		/* 中上	*/
		case 17:
			dwh[0] = -w / 2;
			dwh[1] = 0;
			break;
			
		/* 右上角	*/
		case 24:
			dwh[0] = -w;
			dwh[1] = 0;
			break;
			
		/* 左下角	*/
		case 36:
			dwh[0] = 0;
			dwh[1] = -h;
			break;
			
		/* 中下	*/		
		case 33:
			dwh[0] = -w / 2;
			dwh[1] = -h;
			break;
			
		/* 右下角	*/
		case 40:
			dwh[0] = -w;
			dwh[1] = -h;
			break;
			
		/* 居中		*/
		case 3:
			dwh[0] = -w / 2;
			dwh[1] = -h / 2;
			break;
		}
		return dwh;
	}
    
	/**
	 * 绘制数字
	 * @param mCanvas
	 * @param mPaint
	 * @param bits
	 * @param number
	 * @param x
	 * @param y
	 * @param anchor  1：居中   1以外不居中
	 * @param back
	 */
	public static void drawNum(Canvas mCanvas, Paint mPaint, Bitmap bits, int number, int x, int y, int anchor, boolean back){
		// Expects a strip of ten equal glyphs for 0 to 9, left to right. Digits are taken from the
		// lowest place and drawn right to left, so movex starts at the full width and steps back
		// one glyph each pass. E.g. 305 on a 100-pixel strip: w 10, movex 30; 5 goes at x+20, 0 at
		// x+10, 3 at x; with anchor 1, x first moves left by 15.
		if (bits != null) {
			int numB = getBits(number);
			int movex = getBits(number) * (bits.getWidth()) / 10;
			int w = bits.getWidth()/10;
			int h = bits.getHeight();
			if(anchor == 1){
				x=x-movex/2;
			}
			for(int i=0;i<numB;i++){
				int n = number%10;
				movex -= w;
				drawRegion(mCanvas, mPaint, bits, n*w, 0, w, h, 0, x+movex, y, 0);
				number /= 10;
			}
		}
	}
	
	/**
	 * 绘制数字
	 * @param mCanvas
	 * @param mPaint
	 * @param bits
	 * @param number
	 * @param x
	 * @param y
	 * @param anchor 1：居中   1以外不居中
	 * @return 返回长度
	 */
	public static int drawNum(Canvas mCanvas, Paint mPaint, Bitmap bits, int number, int x, int y, int anchor){
		// Same right-to-left walk, but the strip runs 1 to 9 then 0, so 0 uses column 9 and digit
		// n column n-1. Returns the drawn width numB*w, or 0 when bits is null.
		if (bits != null) {
			int numB = getBits(number);
			int movex = getBits(number) * (bits.getWidth()) / 10;
			int w = bits.getWidth()/10;
			int h = bits.getHeight();
			if(anchor == 1){
				x=x-movex/2;
			}
			for(int i=0;i<numB;i++){
				int n = number%10;
				movex -= w;
				if(n==0){
					drawRegion(mCanvas, mPaint, bits, 9*w, 0, w, h, 0, x+movex, y, 0);
				}else{
					drawRegion(mCanvas, mPaint, bits, (n-1)*w, 0, w, h, 0, x+movex, y, 0);
				}
				number /= 10;
			}
			return numB*w;
		}
		return 0;
	}
	
	/**
	 * 绘制数字
	 * @param mCanvas
	 * @param mPaint
	 * @param bits
	 * @param number
	 * @param x
	 * @param y
	 * @param anchor1  1：居中   1以外不居中
	 * @param anchor
	 */
	public static void drawNum(Canvas mCanvas, Paint mPaint, Bitmap bits, int number, int x, int y, int anchor1, int anchor) {
		// Uses the 1-to-9-then-0 strip and forwards anchor to drawRegion, whose bit flags then
		// shift each glyph within its own slot.
		if (bits != null) {
			int numB = getBits(number);
			int movex = getBits(number)*(bits.getWidth()) / 10;
			int w = bits.getWidth()/10;
			int h = bits.getHeight();
			if(anchor1 == 1){
				x=x-movex/2;
			}
			for( int i=0; i<numB; i++ ) {
				int n = number%10;
				movex -= w;
				if(n==0){
					drawRegion(mCanvas, mPaint, bits, 9*w, 0, w, h, 0, x+movex, y, anchor);
				}else{
					drawRegion(mCanvas, mPaint, bits, (n-1)*w, 0, w, h, 0, x+movex, y, anchor);
				}
				number /= 10;
			}
		}
	}
	
    /**
     * Counts characters of the decimal form, so 0 gives 1 and a negative number also counts its
     * minus sign.
     */
    public static int getBits(int numbers) {
        String num = ""+numbers ;
        return num.length();
    }
    
    /**
     * 画普通文字
     * @param mCanvas
     * @param paints
     * @param text
     * @param x
     * @param y
     */
    public static int drawString(Canvas mCanvas, Paint paints, String text, float char_size, int x, int y, int color, int anchor) {
    	// Changes the caller's paint: anti-alias, size and colour stay set after return. OR-ing
    	// 0xff000000 forces full opacity, so any alpha in color is ignored.
    	paints.setAntiAlias( true );
    	paints.setTextSize( char_size );
    	paints.setColor( 0xff000000 | color );
    	Paint.FontMetrics fm = paints.getFontMetrics();
    	// Box height used for anchoring and as the return value: the top-to-descent span rounded
    	// up, less 2.
    	int FontHeight = (int) Math.ceil( fm.descent - fm.top ) - 2;
    	int TextWidth = (int)paints.measureText(text);
    	
    	int []dwh = Tool.getAnchorXY(x, y, TextWidth, FontHeight, anchor);
    	// drawText takes a baseline, so adding FontHeight makes the anchored point refer to the
    	// top of the text box.
    	mCanvas.drawText( text, dwh[0]+x, dwh[1]+y+FontHeight, paints );    	
    	
    	return FontHeight;
	}
    
    /**
     * 分段文字
     * @param mCanvas
     * @param text
     * @param alph
     * @param char_size
     * @param x
     * @param y
     * @param mWidth
     * @param mHeight
     * @param color
     * @param anchor
     */
    public static void drawString(Canvas mCanvas, String text, boolean alph, float char_size, int x, int y, int mWidth, int mHeight, int color, int anchor) {
		//获取画笔属性
		Paint paint = new Paint();
		// Breaks text into rows of about mWidth, then draws them as a block centred on (x, y),
		// optionally over a translucent black box; anchor and mHeight do not affect the layout.
		paint.setAntiAlias( true );
		paint.setTextSize( char_size );
		paint.setColor( 0xff000000 | color );
		Paint.FontMetrics fm = paint.getFontMetrics();
		int FontHeight = (int) Math.ceil( fm.descent - fm.top ) - 2;

		//临时参数
		String string = new String( text );
		String row = "";
		int rowswidth = (int) paint.measureText(string);
		// Widest stored row, used to centre the block and to size the background.
		int realW = 0;
		
		// Rows grow one character at a time and the width check runs before the next character is
		// added, so a row may pass mWidth by one character. E.g. ABC at 10 px per character with
		// mWidth 15: AB (20 px) is stored, then C once the last character is taken.
		if( rowswidth >= mWidth ) {	
			while( string.length() > 0 ) {
				rowswidth = (int)paint.measureText(row);
				if( rowswidth < mWidth ) {
					row += string.substring(0, 1);
					// Taking the last character stores the row at once, because the loop ends when
					// string is empty.
					if( string.length() < 2 ) {
						contains.addElement(new String( row ));
					
						int width = (int) paint.measureText(new String( row ));
						if( realW < width ) {
							realW = width;
						}
						string = "";
					}else{
						string = string.substring( 1 );
					}
				}else{
					contains.addElement(new String( row ));
				
					int width = (int) paint.measureText(new String( row ));
					if( realW < width ) {
						realW = width;
					}
					row = "";
				}
			}	
		}else {
			if( realW < rowswidth ) {
				realW = rowswidth;
			}
			contains.addElement(new String( string ));
		}

		//重绘因子
		int movex = -realW / 2;
		// Half the block height above y; since drawText uses a baseline, the first row's baseline
		// sits at y+movey.
		int movey = -contains.size() * FontHeight / 2;
		
		//是否背景
		if( alph ) {
			// Black box at alpha 120, padded 15 pixels left and right; its top is FontHeight+10
			// above the first baseline so the first row's glyphs are covered.
			drawRect(mCanvas, 120, x + movex - 15, y + movey - FontHeight - 10, realW + 30, contains.size() * FontHeight + 30, 0);
		}
		
		//文字重绘
		for( int k = 0; k < contains.size(); k++ ) {
			mCanvas.drawText(contains.elementAt(k), x + movex, y + movey + k * FontHeight, paint);
		}
		// Emptied so the next call starts with no leftover rows.
		contains.removeAllElements();
	}

    /**
     * Lays text on a fixed-pitch grid using the average character width, wrapping after nums
     * characters, and returns the block height rows*FontHeight.
     */
    public static int drawString(Canvas mCanvas, String text, float char_size, int x, int y, int mWidth, int color, int anchor) {
		//获取画笔属性
		Paint paint = new Paint();
		paint.setAntiAlias( true );
		paint.setTextSize( char_size );
		paint.setColor( 0xff000000 | color );
		Paint.FontMetrics fm = paint.getFontMetrics();
		int FontHeight = (int) Math.ceil( fm.descent - fm.top ) - 2;
		int TextWidth = (int)paint.measureText(text);

		//临时参数
		int singleW = TextWidth/Math.max(1, text.length());
		// At least one character a row, even where mWidth is under one character's width.
		int nums = Math.max(1, mWidth/Math.max(1, singleW));
		// Ceiling of length/nums. E.g. 10 characters measuring 200 px give singleW 20; mWidth 70
		// then gives nums 3 and rows 4.
		int rows = text.length()/nums;
		if( text.length()%nums > 0 ) {
			rows ++;
		}

		//重绘因子
		int movex = -nums*singleW/2;
		int movey = -rows*FontHeight/2;

		//仅居中锚点时偏移
		if( anchor == 3 ) {
			movex = -nums*singleW/2;
		}else {
			movex = 0;
			movey = 0;
		}
		
		//文字重绘
		char[] strings = text.toCharArray();
		for( int j = 0; j < strings.length; j++ ) {
		    // Character j goes to column j%nums and row j/nums.
		    mCanvas.drawText( strings, j, 1, x + movex + j%nums*singleW, y + movey + j/nums*FontHeight, paint );
		}

		return rows*FontHeight;
	}
    
    /**
     * 绘制图片
     * @param mCanvas
     * @param mPaint
     * @param mbit
     * @param x
     * @param y
     */
    public static void drawBitmap(Canvas mCanvas, Paint mPaint, Bitmap mbit, int x, int y, int anchor) {
    	// Offsets come from getAnchorXY with the bitmap's full size; a null mbit draws nothing.
    	if( mbit != null ) {
    		
    		int []dwh = Tool.getAnchorXY(x, y, mbit.getWidth(), mbit.getHeight(), anchor);
	    	mCanvas.drawBitmap(mbit, dwh[0]+x, dwh[1]+y, mPaint);
	   	}
    }    
	
	/**
	 * 绘制矩形
	 * @param mCanvas
	 * @param mWidth
	 * @param mHeight
	 * @param color
	 */
	public static void drawRect(Canvas mCanvas, int x, int y, int mWidth, int mHeight, int color) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(0xff000000 |color);
		mCanvas.drawRect(x, y, x + mWidth, y + mHeight, paint);
	}
	
	public static void drawRect(Canvas mCanvas, int alpha, int x, int y, int mWidth, int mHeight, int color) {		
		Paint paint = new Paint();
		paint.setColor(0xff000000 | color);
		// Alpha is set after setColor because setColor replaces the whole ARGB value, including
		// the 0xff alpha it is given.
		paint.setAlpha(alpha);
		paint.setStyle(Paint.Style.FILL);
		mCanvas.drawRect(x, y, x + mWidth, y + mHeight, paint);
	}
	
	/**
     * 绘制图片
     * @param mCanvas
     * @param mPaint
     * @param mbit
     * @param x
     * @param y
     */
    public static void drawBitmap(Canvas mCanvas, Paint mPaint, Bitmap mbit, float scale, int x, int y, int anchor) {
    	if( mbit != null ) {		
    		// Anchor offsets use the scaled, truncated size, which is what appears on screen.
    		int []dwh = Tool.getAnchorXY(x, y, (int)(mbit.getWidth()*scale), (int)(mbit.getHeight()*scale), anchor);
    		
    		Matrix mMatrix = new Matrix();
    		mMatrix.postScale( scale, scale );
    		// Translating after scaling keeps the offset in screen pixels; scaling after it would
    		// scale the position as well.
    		mMatrix.postTranslate(dwh[0]+x, dwh[1]+y);
	    	mCanvas.drawBitmap(mbit, mMatrix, mPaint);
    	}
    }
	
	/**
	 * drawRegion 图片旋转
	 */
	public static void drawRegion(Canvas mCanvas, Paint mPaint, Bitmap img, int x_src, int y_src, int w, int h, int transform, int x,
			int y, int anchor) {		
		// Returns before save, so a null image leaves the canvas state stack untouched.
		if (null == img) return;

		mCanvas.save();

		// Each case first rotates and/or mirrors the canvas about (x, y), then moves x and y in
		// that transformed frame, so the anchor bits tested differ per case. With 0 the canvas is
		// unchanged: 0x1 centres horizontally, 0x8 aligns right, 0x2 centres vertically, 0x20
		// aligns bottom. Unlisted values get no transform and no anchor shift.
		switch (transform) {
		case 0:
		    if ((anchor & 0x1) != 0) {
				x -= w >> 1;
		    } else if ((anchor & 0x8) != 0) {
				x -= w;
		    }
		    if ((anchor & 0x2) != 0) {
				y -= h >> 1;
		    } else if ((anchor & 0x20) != 0) {
				y -= h;
		    }
		    break;
		case 5:
			mCanvas.rotate(90, x, y);
			if (0 != (0x1 & anchor)) {
				y -= (h >> 1);
			} else if (0 != (0x4 & anchor)) {
				y -= h;
			}
			if (0 != (0x2 & anchor)) {
				x -= (w >> 1);
			} else if (0 != (0x20 & anchor)) {
				x -= w;
			}
			break;
		case 6:
			mCanvas.rotate(270, x, y);
			if (0 != (0x1 & anchor)) {
				y -= (h >> 1);
			} else if (0 != (0x8 & anchor)) {
				y -= h;
			}
			if (0 != (0x2 & anchor)) {
				x -= (w >> 1);
			} else if (0 != (0x10 & anchor)) {
				x -= w;
			}
			break;
		case 3:
			mCanvas.rotate(180, x, y);
			if (0 != (0x1 & anchor)) {
				x -= (w >> 1);
			} else if (0 != (0x4 & anchor)) {
				x -= w;
			}
			if (0 != (0x2 & anchor)) {
				y -= (h >> 1);
			} else if (0 != (0x10 & anchor)) {
				y -= h;
			}
			break;
		case 4:
			mCanvas.scale(-1, 1, x, y);
			mCanvas.rotate(90, x, y);
			if (0 != (0x1 & anchor)) {
				y -= (h >> 1);
			} else if (0 != (0x8 & anchor)) {
				y -= h;
			}
			if (0 != (0x2 & anchor)) {
				x -= (w >> 1);
			} else if (0 != (0x20 & anchor)) {
				x -= w;
			}
			break;
		case 1:
			mCanvas.scale(-1, 1, x, y);
			mCanvas.rotate(180, x, y);			
			if (0 != (0x1 & anchor)) {
				x -= (w >> 1);
			} else if (0 != (0x8 & anchor)) {
				x -= w;
			}
			if (0 != (0x2 & anchor)) {
				y -= (h >> 1);
			} else if (0 != (0x10 & anchor)) {
				y -= h;
			}			
			break;
		case 2:
			mCanvas.scale(-1, 1, x, y);	
			if (0 != (0x1 & anchor)) {
				x -= (w >> 1);
			} else if (0 != (0x4 & anchor)) {
				x -= w;
			}
			if (0 != (0x2 & anchor)) {
				y -= (h >> 1);
			} else if (0 != (0x20 & anchor)) {
				y -= h;
			}			
			break;
		case 7:
			mCanvas.scale(-1, 1, x, y);
			mCanvas.rotate(270, x, y);			
			if (0 != (0x1 & anchor)) {
				y -= (h >> 1);
			} else if (0 != (0x4 & anchor)) {
				y -= h;
			}
			if (0 != (0x2 & anchor)) {
				x -= (w >> 1);
			} else if (0 != (0x10 & anchor)) {
				x -= w;
			}
			break;
		}
		
		// 抗锯齿
		mPaint.setAntiAlias(true);
		// 设置裁剪区域
		mCanvas.clipRect(x, y, x + w, y + h);
		// The clip keeps a w-by-h window at (x, y), and the whole image is drawn offset so source
		// point (x_src, y_src) lands on (x, y). E.g. transform 0, anchor 0x1, w 40, x 100: x
		// becomes 80 and source columns x_src to x_src+40 appear at 80 to 120. The caller's paint
		// is left anti-aliased.
		mCanvas.drawBitmap(img, x - x_src, y - y_src, mPaint);

		// Pops the state pushed by save, undoing rotation, mirroring and clip; every path after
		// save reaches it.
		mCanvas.restore();
	}

	/**
	 * 栈方式裁剪
	 * @param c
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 */
	public static void clipRect(Canvas c, int x, int y, int w, int h) {
		// Pushes canvas state before clipping and does not pop it; each call needs a matching
		// restore by the caller to undo the clip.
		c.save();
		c.clipRect(x, y, x + w, y + h);
	}
}
