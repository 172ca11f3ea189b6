package garvoria.jogo.movimentos;

import java.util.Random;

import garvoria.Ponto;
import garvoria.Sprite;

/** 
 * <p>A classe MovimentoSegmentoRecta é uma sub-classe de Movimento que permite 
 * fazer o movimento de segmento de recta aplicado aos sprite.</p>
 */
public class MovimentoSegmentoRecta extends Movimento {
	
	/** Desloccamento na orientação x */
	protected float dx;
	
	/** Desloccamento na orientação y */
	protected float dy;
	
	/** Tempo de cada movimento */
	protected long tempo;
	
	/** Sistema aleatorio */
	protected static Random aleatorio=new Random();
	
	/**
	 * Construtor da classe que inicia o deslocamento em dx e dy, relativament à posi
	 *  inicial e o tempo de cada movimento. 
	 */
	public MovimentoSegmentoRecta(float dX,float dY,Ponto posInicial,long tempo){
        super(posInicial);
		dx=dX;
		dy=dY;
		this.tempo = tempo;
	}
	
	/**
	 * Método que copia o objecto da classe com nova posição inicial e associa os 
	 * restantes dados ao objecto.
	 * @return Movimento Movimento de segmento de recta.
	 * */
	public Movimento duplicar(Ponto posicaoInicial,int posInicialVertices,int velocidade,int velocidadeCenario,long tempoActual){
       // The Random is static, so all copies draw from the same generator.
       return new MovimentoSegmentoRecta(dx,dy, posicaoInicial,tempo);
	}
	
	/**
	 * Método que movimenta o sprite para uma posição aleatória no segmento de 
	 * recta centrado na posição inicial.
	 */
	public boolean movimentarSprite(long tempoActual,Sprite sprite) {
		// The target is always relative to posicaoInicial, never to the current position, so the
		// sprite stays on the segment from start-(dx,dy) to start+(dx,dy).
		Ponto novaPosicao=new Ponto(posicaoInicial);
	    float perc;
	    // nextFloat is in [0,1), so with the random sign perc lies in (-1,1). For example, dx = 40
	    // keeps x within start ±40.
	    if(aleatorio.nextBoolean()){
	    	 perc=aleatorio.nextFloat();
	    }else  perc=-aleatorio.nextFloat();
		 
		novaPosicao.setLocation(posicaoInicial.getX()+dx*perc,posicaoInicial.getY()+dy*perc);
		sprite.movimentarPara(novaPosicao, tempoActual,tempo);
		return true;
	}

}
