/*
 * Checks the license and creates a license string from a serial number.
 */
package ths.jdp.license;

public interface License {
	void check();
	public String create(String serialNumber);
}
