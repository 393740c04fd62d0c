// Stand-in for the ad SDK's ADCtrl.
package com.nvnewvinny.adstatistics;

public class ADCtrl
{
	public static String ourAppGamePackage = "com.example.othergame";
}
