package garvoria;

import java.lang.reflect.Method;

class ColisionHandler{
    
    public Object handler; // objecto que contem o colision handler
    public String methodName; // nome do metodo que é chamado com a colisao
    public Method metodo;
        
    public ColisionHandler(Object handler, String name){
        this.handler = handler;
        this.methodName = name;
    }
    
    public boolean equals(Object x){
        if (x instanceof ColisionHandler){
            ColisionHandler h = (ColisionHandler)x;
            // Same handler object (by identity) and same method name count as equal; metodo is not
            // compared.
            return (h.handler == this.handler) &&
                    (h.methodName.equals(this.methodName));
        }else 
            return false;   
    }
    
}
