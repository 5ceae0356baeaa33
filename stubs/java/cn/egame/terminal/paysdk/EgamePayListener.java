package cn.egame.terminal.paysdk;

import java.util.Map;

/**
 * Stand-in for the Egame billing SDK's pay listener (outside code that can't be had here).
 */
public interface EgamePayListener {
	public void paySuccess(Map<String, String> params);
	public void payFailed(Map<String, String> params, int errCode);
	public void payCancel(Map<String, String> params);
}
