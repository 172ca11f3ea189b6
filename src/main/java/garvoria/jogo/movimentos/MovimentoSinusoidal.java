package garvoria.jogo.movimentos;

import garvoria.Ponto;
import garvoria.Sprite;

/** 
 * <p>A classe MovimentoSinusoidal ï¿½ uma sub-classe de Movimento que permite fazer a gestï¿½o 
 * dos movimentos sinusoidasi aplicados ao sprite.</p>
 */
public class MovimentoSinusoidal extends Movimento {
	// Intervalo de actualizacao em milisegundos
	private static final int INTERVALO=100;
	
	// Angulos e orbita do sprite
	private double angulo;
	private double anguloInicial;
	private double velocidadeAngular;
	private double velAngular;
	private double raio;
	
	// Velocidade de subida em Y do sprite
	private double velocidadeY;
	private double velY;
	
	// PosiÃ§Ã£o actual para incrementar
	private Ponto posicaoActual;
	
	/** Construtor que permite iniciar o raio e os ï¿½ngulos de orbita. O valor dos ï¿½ngulos 
	 * sï¿½o passados em graus.
	 * 
	 * @param raio double Valor do raio.
	 * @param velAngular double velocidade Angular em graus/segundo.
	 * @param velY double Velocidade y em pixeis/segundos.
	 * @param anguloInicial double ï¿½ngulo Inicial em graus.
	 * @param posInicial Ponto Posiï¿½ï¿½o inicial.
	*/
	public MovimentoSinusoidal(double raio,double velAngular,double velY,double anguloInicial,Ponto posInicial) {
		super(posInicial);
		this.posicaoActual=new Ponto(posInicial);
		this.raio = raio;
		this.angulo=Math.toRadians(anguloInicial);
		this.velAngular = (Math.toRadians(velAngular)*INTERVALO)/1000;
		this.velY = (velY*INTERVALO)/1000;
		this.anguloInicial = anguloInicial;/* Manter original porque sï¿½ para incrementar */
		this.velocidadeAngular=velAngular;
		this.velocidadeY=velY;
	}
	
	/** Mï¿½todo que calcula a prï¿½xima posiï¿½ï¿½o.
	 * @param diferencaTempo Diferenï¿½a de tempo para calcular a prï¿½xima deslocaï¿½ï¿½o*/
	public Ponto calculaProximaPosicao(long diferencaTempo){
		Ponto novo=new Ponto();
		angulo+=Math.toRadians(velocidadeAngular)*diferencaTempo/1000;
		novo.x=posicaoInicial.x+Math.cos(angulo)*raio; 
		novo.y=posicaoActual.y+velocidadeY*diferencaTempo/1000;		
		return novo;
	}

	/***
	 * Mï¿½todo que permite fazer a cï¿½pia do objecto de movimento, usando os dados passados.
	 * Alguns tipos de movimento irï¿½o utilizar os argumentos, outros nï¿½o.
	 * 
	 * @param posicaoInicial Ponto da posiï¿½ï¿½o inicial do movimento.
	 * @param posInicialVertices Ponto correspondente ao vï¿½rtice inicial do polï¿½gino. Aplicï¿½vel apenas a MovimentoPoligono.
	 * @param velocidade Velocidade do sprite.
	 * @param velocidadeCenario Velocidade atribuï¿½da ao cenï¿½rio. Aplicï¿½vel a MovimentoPendular.
	 * @param tempoActual Tempo actual.
	 * @return Movimento Movimento duplicado.
	 */
	public Movimento duplicar(Ponto posicaoInicial, int posInicialVertices,int velocidade, int velocidadeCenario, long tempoActual) {
		MovimentoSinusoidal ml = new MovimentoSinusoidal(raio,velocidadeAngular,velocidadeY,anguloInicial,posicaoInicial);
		ml.posicaoActual=ml.calculaProximaPosicao(posInicialVertices);
		ml.posicaoActual.x=posicaoInicial.x;
		return ml;
	}
	
	/**
	 * Mï¿½todo para iniciar o movimento do sprite. 
	 * @param tempo Tempo do inï¿½cio.
	 * @param sprite Sprite a associar o movimento sinusoidal.
	 */
	public void iniciaMovimento(long tempo,Sprite sprite){
		sprite.colocarEm(posicaoActual,tempo);
		movimentarSprite(tempo,sprite);
	}
	
	/**
	 * Mï¿½todo que permite movimentar o sprite numa trajectï¿½ria sinusoidal, usando o tempo actual.
	 * @param tempoActual Tempo de actualizaï¿½ï¿½o.
	 * @param sprite Sprite para aplicar este tipo de movimento.
	 * @return boolean True se o movimento foi bem sucedido.
	 */
	public boolean movimentarSprite(long tempoActual, Sprite sprite) {
		Ponto novo=calculaProximaPosicao(INTERVALO);
		sprite.movimentarPara(novo,tempoActual, INTERVALO);
		posicaoActual.x=posicaoInicial.x;
		posicaoActual.y=novo.y;	
		return true;
	}
}
