// Stand-in for the gateway: runs the callout on a payload and a public JWK file.
import com.apigee.flow.execution.ExecutionContext;
import com.apigee.flow.message.MessageContext;
import com.nimbusds.jose.jwk.RSAKey;
import java.nio.file.Files;
import java.nio.file.Path;

public class GatewayExample {
    public static void main(String[] args) throws Exception {
        MessageContext context = new MessageContext();
        context.setVariable("jwsPayload", args[0]);
        context.setVariable("rsaKey", RSAKey.parse(Files.readString(Path.of(args[1]))));
        System.out.println(new HelloJava().execute(context, new ExecutionContext() {}));
        for (String name : new String[] {"JCmsg1", "JCmsg2", "JCmsg3", "jweString"}) {
            System.out.println(name + ": " + context.getVariable(name));
        }
    }
}
