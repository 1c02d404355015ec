/*
 * Holds one hub message as a plain bean that fastjson fills from JSON or writes to JSON. The
 * getter and setter pairs carry annotations, so their JSON keys are the single letters "I", "H",
 * "M" and "A" rather than the property names. The state map has no annotation, so it maps under
 * its property name "state".
 */
package sunset.gitcore.android.signalr.message;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;

public class HubMessage {
	private String invocationId;
	private String hub;
	private String method;
	private Object[] arguments;
	private HashMap<String, Object> state;

	/**
	 * The same key is put on the getter and the setter, so reading and writing use one name;
	 * changing only one of the pair would split them.
	 */
	@JSONField(name = "I")
	public String getInvocationId() {
		return invocationId;
	}

	@JSONField(name = "I")
	public void setInvocationId(String I) {
		this.invocationId = I;
	}

	@JSONField(name = "H")
	public String getHub() {
		return hub;
	}

	@JSONField(name = "H")
	public void setHub(String H) {
		this.hub = H;
	}

	@JSONField(name = "M")
	public String getMethod() {
		return method;
	}

	@JSONField(name = "M")
	public void setMethod(String M) {
		this.method = M;
	}

	@JSONField(name = "A")
	public Object[] getArguments() {
		return arguments;
	}

	@JSONField(name = "A")
	public void setArguments(Object[] A) {
		this.arguments = A;
	}

	public HashMap<String, Object> getState() {
		return state;
	}

	public void setState(HashMap<String, Object> state) {
		this.state = state;
	}
}
