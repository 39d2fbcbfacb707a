/*
 * Holds one sprite placement read as four shorts (id, trans, x, y) and remaps it for a
 * platform-level orientation. tran turns the offset in quarter steps and replaces trans with the
 * matching code from a fixed table. It changes the instance in place, so the copy constructor
 * gives an independent copy to transform when the source must stay as read.
 */
package and.scene;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 图片资源
 */
public class DSprite {
	
	public int id;
	public short trans;
	public int x;
	public int y;

	/**
	 * Reads exactly four signed 16-bit values in stream order id, trans, x, y; id is
	 * sign-extended, so a stored value above 32767 becomes negative.
	 */
	public DSprite(DataInputStream dis) throws IOException{
	    id = dis.readShort();
	    trans = dis.readShort();
	    x = dis.readShort();
	    y = dis.readShort();
	}
	
	public DSprite(DSprite s){
	    id = s.id;
	    trans = s.trans;
	    x = s.x;
	    y = s.y;
	}
	
	/**
	 * plat_tran 1 maps (x, y) to (y, -x), 2 to (-x, -y) and 3 to (-y, x); e.g. (3, 5) with 1 gives
	 * (5, -3). Every other value, 4 to 7 included, changes nothing, and a trans outside 0 to 7
	 * keeps its value while the position still moves.
	 */
	public void tran(final int plat_tran, short[][] aTran) {
		// Kept because cases 1 and 3 overwrite x before the new y is computed from it.
		int tempx = x;
		switch ( plat_tran ) {
		    case 0:
		    	break;
		    case 1:
		    	x = y;
		    	y = -tempx;
		    	switch ( trans ) {
			    	case 0:
			    		trans = 6;
			    		break;
			    	case 1:
			    		trans = 7;
			    		break;
			    	case 2:
			    		trans = 4;
			    		break;
			    	case 3:
			    		trans = 5;
			    		break;
			    	case 4:
			    		trans = 1;
			    		break;
			    	case 5:
			    		trans = 0;
			    		break;
			    	case 6:
			    		trans = 3;
			    		break;
			    	case 7:
			    		trans = 2;
			    		break;
			        }
		        	break;
		        case 2:
		        	x = -x;
		        	y = -y;
		        	switch ( trans ) {
				        case 0:
				        	trans = 3;
				        	break;
				        case 1:
				        	trans = 2;
				        	break;
				        case 2:
				        	trans = 1;
				        	break;
				        case 3:
				        	trans = 0;
				        	break;
				        case 4:
				        	trans = 7;
				        	break;
				        case 5:
				        	trans = 6;
				        	break;
				        case 6:
				        	trans = 5;
				        	break;
				        case 7:
				        	trans = 4;
				        	break;
			        }
		        	break;
		        case 3:
		        	x = -y;
		        	y = tempx;
		        	switch ( trans ) {
				        case 0:
				        	trans = 5;
				        	break;
				        case 1:
				        	trans = 4;
				        	break;
				        case 2:
				        	trans = 7;
				        	break;
				        case 3:
				        	trans = 6;
				        	break;
				        case 4:
				        	trans = 2;
				        	break;
				        case 5:
				        	trans = 3;
				        	break;
				        case 6:
				        	trans = 0;
				        	break;
				        case 7:
				        	trans = 1;
				        	break;
			        }
		        	break;
		        case 4:
		        	break;
		        case 5:
		        	break;
		        case 6:
		        	break;
		        case 7:
		        	break;
		}
	}
}
