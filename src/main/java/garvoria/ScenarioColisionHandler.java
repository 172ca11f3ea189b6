package garvoria;

import java.lang.reflect.Method;

/**
 * Guarda o metodo (com um argumento long) a invocar
 * quando existe colisao com o cenario
 */
class ScenarioColisionHandler {

	public Object handler;
	public String methodName;
	public Method metodo;

	@SuppressWarnings("unchecked")
	public ScenarioColisionHandler(Object handler, String methodName) throws SecurityException, NoSuchMethodException {

		this.handler = handler;
		this.methodName = methodName;
		Class classe = handler.getClass();
		// getMethod finds only public methods, including inherited ones, whose single parameter is
		// a primitive long; otherwise it throws NoSuchMethodException.
		metodo = classe.getMethod(methodName, new Class[]{Long.TYPE});
	}
	
	public boolean equals(Object x)
	{
		if (x instanceof ScenarioColisionHandler)
		{
			ScenarioColisionHandler other = (ScenarioColisionHandler)x;
			// Equal when bound to the same handler object, compared by identity, and to the same
			// method name.
			return other.handler == this.handler && other.methodName.equals(this.methodName);
		}
		return false;
	}
}
