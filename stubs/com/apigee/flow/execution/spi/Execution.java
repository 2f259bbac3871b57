// Stand-in for the gateway's API.
package com.apigee.flow.execution.spi;

import com.apigee.flow.execution.*;
import com.apigee.flow.message.MessageContext;

public interface Execution {
    ExecutionResult execute(MessageContext messageContext, ExecutionContext executionContext);
}
