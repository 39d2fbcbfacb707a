/*
 * Serializable task record with name, description, type, group, condition and award fields, plus
 * two flags for completion and receipt. HttpTool.tasks supplies the Gson type used to read a JSON
 * list of these, so the field names here must match the JSON keys.
 */
package com.garmeren.bean.conn;

import java.io.Serializable;

public class Task implements Serializable {
    /**
     * Kept fixed so objects serialized before a field change can still be read back; change it
     * only when old serialized forms must be rejected.
     */
    private static final long serialVersionUID = -2221073158497635184L;
    private int id;
    private String taskName;
    private String taskDescription; 
    /**
     * Stored as short rather than int, so values outside -32768 to 32767 cannot be held.
     */
    private short taskType;
    private int taskGroupId;
    private int taskCondition;
    private int taskAward;
    private int taskAwardNum;
    private String taskSerial;

    /**
     * Both flags stay false until set, which is also what a JSON record without these keys
     * produces.
     */
    private boolean complete;
    private boolean receive;
	
    public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTaskName() {
		return taskName;
	}
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	public String getTaskDescription() {
		return taskDescription;
	}
	public void setTaskDescription(String taskDescription) {
		this.taskDescription = taskDescription;
	}
	public short getTaskType() {
		return taskType;
	}
	public void setTaskType(short taskType) {
		this.taskType = taskType;
	}
	public int getTaskGroupId() {
		return taskGroupId;
	}
	public void setTaskGroupId(int taskGroupId) {
		this.taskGroupId = taskGroupId;
	}
	public int getTaskCondition() {
		return taskCondition;
	}
	public void setTaskCondition(int taskCondition) {
		this.taskCondition = taskCondition;
	}
	public int getTaskAward() {
		return taskAward;
	}
	public void setTaskAward(int taskAward) {
		this.taskAward = taskAward;
	}
	public int getTaskAwardNum() {
		return taskAwardNum;
	}
	public void setTaskAwardNum(int taskAwardNum) {
		this.taskAwardNum = taskAwardNum;
	}
	public String getTaskSerial() {
		return taskSerial;
	}
	public void setTaskSerial(String taskSerial) {
		this.taskSerial = taskSerial;
	}
	public boolean isComplete() {
		return complete;
	}
	public void setComplete(boolean complete) {
		this.complete = complete;
	}
	public boolean isReceive() {
		return receive;
	}
	public void setReceive(boolean receive) {
		this.receive = receive;
	}
    
    
}
