/*
 * Runs an expression object against a BankFusionEnvironment. The name-based entry point looks the
 * class up through the persistence subsystem's expression handler and creates an instance. It then
 * passes that instance to the object-based entry point, which loads the caller's parameters into
 * it and returns whatever execute returns.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression;

import com.oblatro.bankfusion.common.runtime.IClassWrapper;
import com.oblatro.bankfusion.subsystem.repository.IExpressionHandler;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.persistence.IPersistenceFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;

public class ExpressionHelper {
	
    public static Object execute(String expressionClassName, HashMap inputParameters, BankFusionEnvironment env){
        return execute(getExpression(expressionClassName),  inputParameters, env);
    }
	
	public static Object execute(com.fennomex.bankfusion.servercommon.expression.AbstractExpression expression, HashMap inputParameters, BankFusionEnvironment env){
		
		// Parameters must be merged before execute, because the expression reads them from its own
		// map; putAll replaces any key already present with the caller's value.
		expression.getInputParameters().putAll(inputParameters);
		return expression.execute(env);
	}
	
	// Resolves the expression class through the persistence subsystem and instantiates it
	private static com.fennomex.bankfusion.servercommon.expression.AbstractExpression getExpression(String expressionClassName) {
		
		IPersistenceFactory factoryPers = (IPersistenceFactory) SubsystemFactory
				.getInstance().getSubsystemFactory(111);
		IExpressionHandler expressionHandler = factoryPers.getExpressionHandler();
		IClassWrapper classWrapper = expressionHandler.getClassWrapper(expressionClassName);
		return (com.fennomex.bankfusion.servercommon.expression.AbstractExpression)
			BankFusionClassLoader.getInstance(classWrapper.getStaticClass());
	}	
}
