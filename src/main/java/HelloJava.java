/*
 * Encrypts a message payload into a JWE inside an Apigee flow. The string in "jwsPayload" is
 * wrapped with an RSA-OAEP-256 and A128CBC-HS256 header, encrypted with the public half of the key
 * in "rsaKey", and serialized into "jweString". Markers JCmsg1 to JCmsg3 are set between stages,
 * so after an abort the last marker present shows how far the work got.
 */
import com.apigee.flow.execution.ExecutionContext;
import com.apigee.flow.execution.ExecutionResult;
import com.apigee.flow.execution.spi.Execution;
import com.apigee.flow.message.MessageContext;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.RSAEncrypter;
import com.nimbusds.jose.jwk.RSAKey;

public class HelloJava implements Execution {
    public ExecutionResult execute(
            MessageContext messageContext,
            ExecutionContext executionContext) {
        try {
            // Set up the JWEHeader
            JWEHeader header = new JWEHeader(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A128CBC_HS256);

            // Create the payload
            String payloadString = (String)messageContext.getVariable("jwsPayload");
            Payload payload = new Payload(payloadString);

            // Set up the JWEObject
            JWEObject jweObject = new JWEObject(header, payload);
            messageContext.setVariable("JCmsg1", "object created");
            // The variable must hold an RSAKey object, not text; otherwise this cast throws and
            // the flow aborts.
            RSAKey rsaKey = (RSAKey)messageContext.getVariable("rsaKey");
            // If "rsaKey" is unset, the null key fails here and the flow aborts.
            RSAEncrypter encrypter = new RSAEncrypter(rsaKey.toRSAPublicKey());
            messageContext.setVariable("JCmsg2", "rsa key created");

            
            // Perform the encryption
            jweObject.encrypt(encrypter);

            // Serialize the JWE (JSON Web Encryption)
            String jweString = jweObject.serialize();
            messageContext.setVariable("JCmsg3", "serialization done");
            // JWE is now in 'jweString' variable
            messageContext.setVariable("jweString", jweString);
            // "jweString" is set only on this path; an abort leaves it untouched.
            return ExecutionResult.SUCCESS;
        } catch (Exception e) {
            // Any failure aborts the flow
            return ExecutionResult.ABORT;
        }
    }
}
