package unnamed;

import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;

// An RSA public key as RsaUtils reads it: modulus and public exponent.
public final class RsaPublicKey {
    private final BigInteger modulus;
    private final BigInteger exponent;

    public RsaPublicKey(RSAPublicKey key) {
        this.modulus = key.getModulus();
        this.exponent = key.getPublicExponent();
    }

    public BigInteger getModulus() {
        return this.modulus;
    }

    public BigInteger getExponent() {
        return this.exponent;
    }
}
