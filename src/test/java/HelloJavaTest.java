/*
 * Checks that HelloJava, given an RSA public JWK in rsaKey, writes a JWE string that the private
 * key decrypts back to the payload, and that without a key it aborts and sets no jweString.
 */
import static org.junit.Assert.*;

import com.apigee.flow.execution.*;
import com.apigee.flow.message.MessageContext;
import com.nimbusds.jose.*;
import com.nimbusds.jose.crypto.RSADecrypter;
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;
import org.junit.Test;

public class HelloJavaTest {
    /**
     * JUnit builds a new instance for each test, so variables never carry over between tests.
     */
    private final MessageContext context = new MessageContext();

    private ExecutionResult run() {
        context.setVariable("jwsPayload", "hi");
        return new HelloJava().execute(context, new ExecutionContext() {});
    }

    @Test
    public void encrypts() throws Exception {
        var key = new RSAKeyGenerator(2048).generate();
        // Only the public key goes in; decrypting later with the full key proves the callout
        // encrypted to it.
        context.setVariable("rsaKey", key.toPublicJWK());
        assertEquals(ExecutionResult.SUCCESS, run());
        var jwe = JWEObject.parse((String) context.getVariable("jweString"));
        assertEquals(JWEAlgorithm.RSA_OAEP_256, jwe.getHeader().getAlgorithm());
        assertEquals(EncryptionMethod.A128CBC_HS256, jwe.getHeader().getEncryptionMethod());
        jwe.decrypt(new RSADecrypter(key));
        assertEquals("hi", jwe.getPayload().toString());
    }

    @Test
    public void abortsWithoutKey() {
        assertEquals(ExecutionResult.ABORT, run());
        assertNotNull(context.getVariable("JCmsg1"));
        assertNull(context.getVariable("JCmsg2"));
        assertNull(context.getVariable("jweString"));
    }
}
