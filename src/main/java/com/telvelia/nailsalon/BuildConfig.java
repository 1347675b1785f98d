package com.telvelia.nailsalon;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
