/*
 * Reads one animation action from a stream: a DMechMode header, a short count, and that many
 * DSequence entries. Each sequence with duration d greater than 0 is expanded into d copies, and
 * any other sequence takes one slot, so FrameNum counts playback slots. For example, durations 3,
 * 0, 2 give FrameNum 6. The copy constructor deep-copies the header and every slot, and
 * rebuild_action repoints slots at direction-transformed copies of frames.
 */
package and.scene;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class DAction {
	
	public int FrameNum;						//总帧数
	public DMechMode mechmode;					//当前角色图像头信息
	public DSequence[] seques;					//当前文件每一动作总占用due的帧列表
	public void free(){
		if(mechmode!=null){
			 mechmode.free();
			 mechmode=null;
		}
		if(seques!=null){
			for(int i=0;i<seques.length;i++){
				seques[i]=null;
			}
			seques=null;
		}
	}
	public DAction(DataInputStream  dis)throws IOException {
		mechmode = new DMechMode(dis);
		int num=dis.readShort();
		DSequence[] seque=new DSequence[num];
		for(int i=0;i<num;i++){
			seque[i] = new DSequence(dis);
		}
		//按duration展开
		Vector<DSequence> vecSeq=new Vector<DSequence>();
		for(int i=0;i<seque.length;i++){
			if(seque[i].duration>0){
				for(int j=0;j<seque[i].duration;j++){
					// Each repeat is a separate copy, so changing one slot's id later does not
					// affect the others.
					DSequence s=new DSequence(seque[i]);
					vecSeq.addElement(s);
				}
			}else vecSeq.addElement(seque[i]);
		}
		FrameNum=vecSeq.size();
		seques=new DSequence[FrameNum];
		for(int i=0;i<FrameNum;i++){
			seques[i]=vecSeq.elementAt(i);
		}
	}
	public DAction(DAction act){
		mechmode = new DMechMode(act.mechmode);
		FrameNum=act.FrameNum;
		seques=new DSequence[FrameNum];
		for(int i=0;i<FrameNum;i++){
			seques[i] = new DSequence(act.seques[i]);
		}
	}

	public void rebuild_action(Vector<DFrame> vec,int dire, short[][] Modules) {
		switch(dire){
		case 1:
		case 2:
		case 3:
			for(int i=0;i<FrameNum;i++){
				// Directions 1 to 3 append a transformed copy of the referenced frame to vec and
				// point the slot at its new index; direction 0 leaves the ids as they are.
				DFrame frame=new DFrame(vec.elementAt(seques[i].id));
				frame.tran(dire,Modules);
				vec.add(frame);
				seques[i].id=vec.size()-1;
			}
			break;
		}
	}
}
