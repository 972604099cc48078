/*
 * Holds a sign-in failure's service error code and an optional activity result code, where -100
 * means there is no activity result.
 */
package com.dranotix.iab;

/**
 * Wrapper object for the reason a sign-in failed
 */
public class SignInFailureReason {
	int serviceErrorCode = 0;
	/**
	 * -100 is the value toString checks to leave the activity result out.
	 */
	int activityResultCode = -100; // no activity result

	public SignInFailureReason(int serviceErrorCode, int activityResultCode) {
		this.serviceErrorCode = serviceErrorCode;
		this.activityResultCode = activityResultCode;
	}

	public int getServiceErrorCode() {
		return serviceErrorCode;
	}

	public int getActivityResultCode() {
		return activityResultCode;
	}

	public SignInFailureReason(int serviceErrorCode) {
		this(serviceErrorCode, -100); // no activity result
	}

	@Override
	public String toString() {
		// For example, with activityResultCode -100 only the service error is printed, while any
		// other value is added too; GameHelperUtils turns both codes into text.
		return "SignInFailureReason(serviceErrorCode:" + GameHelperUtils.errorCodeToString(serviceErrorCode) +
				((activityResultCode == -100) ? ")" : (",activityResultCode:"
						+ GameHelperUtils.activityResponseCodeToString(activityResultCode) + ")"));
	}
}
