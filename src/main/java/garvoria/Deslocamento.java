/*
 * Moves a point in a straight line from origem to destino over tempoTotal, starting at
 * tempoInicial. getPosicao clamps to the end points outside that window, and terminouDeslocamento
 * reports the arrival only once.
 */
package garvoria;

public class Deslocamento {

    private Ponto origem, destino;
    private long tempoInicio;
    private long tempoFim;
    private long tempoTotal;
    private boolean emMovimento;
    private double dx;
    private double dy;



    public Deslocamento (Ponto origem, Ponto destino,
            long tempoTotal, long tempoInicial){

        this.origem = origem;
        this.destino = destino;
        this.tempoInicio = tempoInicial;
        this.tempoTotal = tempoTotal;
        this.tempoFim = tempoInicial+tempoTotal;
        
        this.dx = destino.getX()-origem.getX();
        this.dy = destino.getY()-origem.getY();

        emMovimento = true;
    }


    /**
     * For origem (0,0), destino (100,50), start 0 and tempoTotal 1000, time 250 gives perc 0.25
     * and the point (25, 12.5). With tempoTotal 0, tempoFim equals tempoInicio, so one of the
     * first two branches always returns and the division is never reached.
     */
    public Ponto getPosicao(long tempoActual){
        if (tempoActual >= tempoFim)
            return destino;
        else
            if (tempoActual <= tempoInicio)
                return origem;
            else{
                // Proporcao em relacao ao trajecto total
                double perc = ((double)
                        (tempoActual-tempoInicio))/tempoTotal;
                Ponto p = new Ponto();
                p.setLocation(
                    origem.getX() + dx*perc,
                    origem.getY() + dy*perc);
                
                return p;
            }
    }
    
    
    public long tempoFimMovimento(){
        return tempoFim;
    }
    

    /**
     * Returns true only on the first call at or after tempoFim. After that emMovimento stays
     * false.
     */
    public boolean terminouDeslocamento(long tempoActual){
        if (emMovimento && (tempoActual >= tempoFim)){
            emMovimento = false;
            return true;
        }
        return false;        
    }
    
}
