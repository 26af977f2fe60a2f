package com.mivorio.kids.popballoon.blast;

// Auto-generated file. Do not modify!
public final class BuildConfig {
	public final static boolean DEBUG = Boolean
			.parseBoolean("true" /* [BUILD-TYPE-SUBST] */);
}
