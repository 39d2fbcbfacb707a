/*
 * Loads a character animation from a stream in sections, each introduced by a UTF label that is
 * read and then discarded. The sections are: image names (resolved to bitmaps through ResManager),
 * module rows of shorts, actions, frames, and a trailing label. For char types 3 and 5 the parsed
 * actions are expanded into four per state. Directions 1 to 3 are rebuilt from transformed frame
 * copies appended to a shared list, and frames and actions are then replaced with copies of the
 * expanded sets.
 */
package and.scene;

import and.tools.ResManager;

import android.graphics.Bitmap;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class DAnimat {
	public String AnimatId;					//角色ID
	public int useNum;						//使用次数
	public String srcBit[];
	public Bitmap drawImg[];				//组成图片列表
	public DFrame frames[];					//帧列表
	public DAction action[];
	public short Modules[][];
	public byte charType;
	
	/**
	 * Drops every array so the bitmaps and parsed data can be collected; any exception along the
	 * way is printed and not rethrown.
	 */
	public void free(){
		try{
			srcBit=null;
			if(Modules!=null){
				for(int i=0;i<Modules.length;i++)Modules[i]=null;
				Modules=null;
			}
			if(frames!=null){
				for(int i=0;i<frames.length;i++){
					frames[i].free();
					frames[i]=null;
				}
				frames=null;
			}
			if(action!=null){
				for(int i=0;i<action.length;i++){
					action[i].free();
					action[i]=null;
				}
				action=null;
			}
			if(drawImg!=null){
				for(int i=0;i<drawImg.length;i++)drawImg[i]=null;
				drawImg=null;
			}
		}catch(Exception o){
			o.printStackTrace();
		}
	}
	public DAnimat(DataInputStream  dis,String character,byte type)throws IOException {
		AnimatId=character;
		charType=type;
		
		dis.readUTF();
		//*******************InitSrcBitmap******************************
		{
			int len=dis.readShort();
			srcBit=new String[len];
			for(int i=0;i<srcBit.length;i++){
				srcBit[i]=dis.readUTF();
			}
			drawImg=new Bitmap[srcBit.length];
			for(int i=0;i<drawImg.length;i++){
				drawImg[i]=ResManager.getRes(srcBit[i]);
			}
		}
		dis.readUTF();	//****Module**************
		{
			Modules=new short[dis.readShort()][];
			for(int i=0;i<Modules.length;i++){
				int len=dis.readShort();
				Modules[i]=new short[len];
				for(int j=0;j<Modules[i].length;j++){
					Modules[i][j]=dis.readShort();
				}
			}
		}
		dis.readUTF();		//*****Action************
		{
			action=new DAction[dis.readShort()];
			for(int i=0;i<action.length;i++){
				action[i]=new DAction(dis);
			}
		}
		
		dis.readUTF();		//*****FRAME**********
		{
			frames=new DFrame[dis.readShort()];
			// fra starts with the parsed frames in file order, so existing frame ids stay valid
			// while rebuild_action appends new ones.
			Vector<DFrame> fra=new Vector<DFrame>();
			for(int i=0;i<frames.length;i++){
				frames[i]=new DFrame(dis);
				fra.add(frames[i]);
			}
			dis.readUTF();
			
			// 这两类角色只存一个方向，其余三个方向由翻转生成
			if(type==3||type==5){
				DAction[] re_action=new DAction[action.length*4];
				// 每个动作展开为四个方向，位于 state * 4 + direction
				for(int i=0;i<re_action.length;i++){
					// Entry i copies action i/4 and rebuilds it for direction i%4; i = 6 gives
					// action 1 with direction 2, and direction 0 keeps the original frame ids.
					re_action[i]=new DAction(action[i/4]);
					re_action[i].rebuild_action(fra,i%4,Modules);
				}
				// frames is rebuilt from every frame in fra, including the appended transformed
				// ones, so the ids written by rebuild_action index into it.
				frames=new DFrame[fra.size()];
				for(int i=0;i<fra.size();i++){
					frames[i]=new DFrame(fra.elementAt(i));
				}
				
				// Each expanded action is copied once more into the final array.
				action=new DAction[re_action.length];
				for(int i=0;i<action.length;i++){
					action[i]=new DAction(re_action[i]);
				}
			}
		}
	}

}
