// Stand-in for the ad SDK's listener.
package com.nvnewvinny.adstatistics;

public interface ADNotifyOurAppGame
{
	void OurAppGameNotify(boolean isShowOur, String packageName, String source);
}
