// Stand-in for the ad SDK's notice about the maker's other game.
package com.nvnewvinny.adstatistics;

public interface ADNotifyOurAppGame
{
	void OurAppGameNotify(boolean isShowOur, String packageName, String socrce);
}
