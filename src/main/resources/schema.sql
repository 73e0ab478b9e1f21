CREATE TABLE IF NOT EXISTS venta (fecha TIMESTAMP, usuario VARCHAR, forma_pago VARCHAR, total DECIMAL(12, 2));
