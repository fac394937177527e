/*
 * Starts license handling and decodes a list of string data.
 */
package ths.jdp.license;

import java.util.List;

public interface Security {
	void initLicense();
	
	void decode(List<String> data);
}
