/*
 * Shows a character by taking references to the image, module, action and frame arrays of a
 * DAnimat, so characters built from the same DAnimat share that data. draw picks one of two paths.
 * With EditorType 1, which the constructor sets, drawAnimation steps a frame counter through the
 * action at stateCur * 4 + direCur and draws each sprite's module region. Otherwise drawCool reads
 * the npcItem3 table, where each frame is a flat list of (module, dx, dy) triples. Both paths skip
 * characters outside a screen window and clamp each region to its source bitmap.
 */
package and.scene;

import and.tools.Tool;

import android.graphics.Canvas;
import android.graphics.Paint;

public class DCharacter extends DElement {

	public DCharacter(DAnimat animat) {
		AvatarId = animat.AnimatId;

		im_idx = animat.srcBit;

		images = animat.drawImg;
		nDrawPos = animat.Modules;
		actions = animat.action;
		frames = animat.frames;
		width = 1;
		height = 1;

		buildType = 1;
		EditorType = 1;
		canThrough = false;
		charType=animat.charType;
		setFrameSpeed(2);
	}

	
	//播放动画
	private void drawAnimation(Canvas g,Paint p,int start_screen_x, int start_screen_y){
		int screenXoff = start_screen_x + scrPixcurx;
		int screenYoff = start_screen_y + scrPixcury;		
		
		// Culls by the character's offset: x must be in -50..904 and y in -100..530, or nothing is
		// drawn and the frame counter does not advance.
		if (screenXoff >= -50 && screenXoff <= 904 && screenYoff >= -100	&& screenYoff <= 530) {

				// The counter runs 0 to FrameNum * 4 - 1, so every entry shows for four calls.
				if (((frame + 1) >> frameSpeed) < actions[stateCur * 4 + direCur].FrameNum) {
					frame++;
				} else {
					frame = 0; 
				}
				DSequence seques;
				// If the counter still points past the last slot, slot 0 is drawn so the index
				// stays in range.
				if ((frame >> frameSpeed) >= actions[stateCur * 4
						+ direCur].FrameNum) {
					seques = actions[stateCur * 4 + direCur].seques[0];
				}else seques = actions[stateCur * 4 + direCur].seques[frame >> frameSpeed];
					DSprite[] sprite = frames[seques.id].sprite;
	
					
					for(int i=0;i<sprite.length;i++){
						// Each module row is read as image index, then region x, y, width and
						// height in that image.
						short[] nDrawPos1 = nDrawPos[sprite[i].id];
						int tempX = screenXoff+sprite[i].x;
						int tempY = screenYoff+sprite[i].y;
						short trans=sprite[i].trans;
		
						int imX=nDrawPos1[1];
						int imY=nDrawPos1[2];
						int imW=nDrawPos1[3];
						int imH=nDrawPos1[4];
						// The anchor is shifted by the region size for flipped sprites; for trans
						// 5 to 7 the x offset uses imH and the y offset uses imW.
						switch (trans) {
						case 1:
							tempY-=imH;
							break;
						case 2:
							tempX-=imW;
							break;
						case 3:
							tempX-=imW;
							tempY-=imH;
							break;
						case 5:
							tempX-=imH;
							break;
						case 6:
							tempY-=imW;
							break;
						case 7:
							tempX-=imH;
							tempY-=imW;
							break;
						}
						// Clamps the region to the bitmap; for example, imX 100 with imW 60 on a
						// 140-wide image gives imW 40.
						if(imX<0)imX=0;
						if(imY<0)imY=0;
						if(imW+imX>images[nDrawPos1[0]].getWidth())imW=images[nDrawPos1[0]].getWidth()-imX;
						if(imH+imY>images[nDrawPos1[0]].getHeight())imH=images[nDrawPos1[0]].getHeight()-imY;
						if(!canDraw(tempX, tempY, imW, imH))continue;

						// Anchor 20 is used here, while drawCool passes 3.
						Tool.drawRegion(g, p, images[nDrawPos1[0]],imX, imY, imW, imH, trans, tempX, tempY,
									20);
					}
		}
	}

	public void drawCool(Canvas g, Paint p, int start_screen_x, int start_screen_y) {
		// Offsets this path by 25 pixels on each axis, and its vertical cull starts at -50 instead
		// of -100.
		int screenXoff =scrPixcurx+ start_screen_x + 25;
		int screenYoff =scrPixcury+start_screen_y + 25;
		
		if (screenXoff >= -50 && screenXoff <= 904 && screenYoff >= -50 && screenYoff <= 530) {
			// npcItem3 uses the same state * 4 + direction index; each frame row holds triples, so
			// a row of length 9 draws three parts.
			short[][] npcItem2 = npcItem3[stateCur * 4 + direCur];
			frame++;
			// The counter advances first and wraps to 0 as soon as the shifted value passes the
			// last frame.
			if((frame>>frameSpeed)>=npcItem2.length)frame=0;
			short[] npcItem1 = npcItem2[frame >>frameSpeed]; 
			for (int i = 0; i < npcItem1.length / 3; i++) {
				short[] nDrawPos1 = nDrawPos[npcItem1[i * 3+0]];
				int tempX = screenXoff+ npcItem1[i * 3 + 1];
				int tempY = screenYoff+ npcItem1[i * 3 + 2];
				short trans=0;
				// A transform is applied only when the module row has a sixth entry, mapped
				// through transformMaping; otherwise trans stays 0.
				if(nDrawPos1.length>5) trans=transformMaping[nDrawPos1[5]];
				
				int imX=nDrawPos1[1];
				int imY=nDrawPos1[2];
				int imW=nDrawPos1[3];
				int imH=nDrawPos1[4];
				
				if(imX<0)imX=0;
				if(imY<0)imY=0;
				if(imW+imX>images[nDrawPos1[0]].getWidth())imW=images[nDrawPos1[0]].getWidth()-imX;
				if(imH+imY>images[nDrawPos1[0]].getHeight())imH=images[nDrawPos1[0]].getHeight()-imY;
				if(!canDraw(tempX, tempY, imW, imH))continue;
				Tool.drawRegion(g, p, images[nDrawPos1[0]], imX,imY, imW, imH, trans,tempX, tempY, 3);
			}
		}
	}

	// *****************************************************************
	public void draw(Canvas g, Paint p, int start_screen_x, int start_screen_y) {
		// Any exception thrown while drawing is printed, and draw returns normally.
		try {
			if(EditorType==1)
				drawAnimation(g,p,start_screen_x,start_screen_y);
			else
				drawCool(g, p, start_screen_x, start_screen_y);
		} catch (Exception a) {
			a.printStackTrace();
		}
	}

}
