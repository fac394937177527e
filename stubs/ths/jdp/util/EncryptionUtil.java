// Stand-in for the decryption of the hidden class SecurityService, which is not part of this
// project: it decodes nothing and always refuses.
package ths.jdp.util;

import java.security.GeneralSecurityException;

public class EncryptionUtil {

	public static byte[] decryptAes(byte[] data, String key) throws GeneralSecurityException {
		throw new GeneralSecurityException("******无法解密：" + key);
	}
}
