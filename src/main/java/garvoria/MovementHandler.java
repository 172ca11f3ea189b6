/*
 * Pairs an object with the name of one of its public methods that takes a single long. The
 * constructor resolves that method by reflection and throws NoSuchMethodException when it is
 * absent. equals compares the handler by identity and the name by value, so two wrappers for the
 * same object and name are equal.
 */
package garvoria;

import java.lang.reflect.Method;

class MovementHandler{
    
    public Object handler; // objecto que contem o handler de movimento
    public String methodName; // nome do metodo que é chamado
    public Method metodo;
    
    public MovementHandler(Object handler, String name)
    throws SecurityException, NoSuchMethodException{
        this.handler = handler;
        this.methodName = name;
        
        Class cl = handler.getClass();
        metodo = cl.getMethod(name, new Class[]{Long.TYPE});
    }
    
    public boolean equals(Object x){
        if (x instanceof MovementHandler){
            MovementHandler h = (MovementHandler)x;
            return (h.handler == this.handler) &&
                    (h.methodName.equals(this.methodName));
        }else 
            return false;
    }
    
}
