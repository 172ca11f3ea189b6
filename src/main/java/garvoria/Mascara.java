package garvoria;

/**
 * Permite activar e desactivar de forma independente
 * as flags da mascara de teclas.
 */
public class Mascara extends Teclado{

    /**
     * Activa a flag correspondente ao valor indicado.
     * Tecla premida.
     */
    void activa(int i){
        // i may hold several bits; each one is set or cleared together, and other keys are
        // untouched.
        mascara |= i;
    }
    
    /**
     * Desactiva a flag correspondente ao valor indicado.
     * Tecla libertada.
     */
    void desactiva(int i){
        mascara &= ~i;
    }

}
