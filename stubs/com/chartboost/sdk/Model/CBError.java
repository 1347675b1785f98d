/* Stand-in for the Chartboost SDK's error model, which is not served here. */
package com.chartboost.sdk.Model;

public final class CBError {

	public enum CBImpressionError {
	}
}
