/*
 * An unchecked exception for licence refusals, so callers need not declare it.
 */
package ths.jdp.license;

public class LicenseException extends RuntimeException {

	public LicenseException(String message) {
		super(message);
	}
}
